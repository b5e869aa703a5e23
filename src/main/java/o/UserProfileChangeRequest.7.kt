/*
 * Chooses how the user authenticates and moves the fragment on from there. asBinder checks
 * biometric support on the host application, logs the chosen method through ConsentAnalytics, and
 * then either shows a biometric prompt, navigates to a fingerprint dialog destination, or takes
 * the PIN path through setIconAttribute. A successful prompt calls cancel, which navigates to a
 * fixed destination. notify either closes the host activity or resets navigation. All companion
 * helpers read and rewrite the shared guardState and guardIndex counters, so the order of calls
 * decides which branches run later. CancelListener reacts to item removal by updating a
 * KeysController.
 */
package o

import android.app.Activity
import android.widget.Toast
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel

// Navigation, view-model and biometric/PIN flow helpers, plus a nested listener
// that removes pending eviction callbacks.
class UserProfileChangeRequest : RequestBase() {

    companion object {
        // Rolling counters; the parity of each update selects the path taken,
        // the alternative path throws.
        private var guardState = 0
        private var guardIndex = 1

        /**
         * Requires parentActivity to be an ActivityWrapper, since the cast throws
         * ClassCastException otherwise. When wrapper.flag is set, the activity is closed through
         * InstallerHelper and navigation is left alone. Otherwise the fragment's nav controller
         * gets setDefaultImpl.
         */
        @JvmStatic
        fun notify(request: UserProfileChangeRequest) {
            guardIndex = (guardState + 0x15) % 128
            val parent = request.parentActivity
            val next = guardState + 0x25
            guardIndex = next % 128
            val wrapper = parent as ActivityWrapper
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            if (wrapper.flag) {
                val step = guardIndex + 23
                guardState = step % 128
                InstallerHelper.closeActivity(wrapper as Activity)
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return
            }
            androidx.navigation.fragment.NavHostFragment.findNavController(request).setDefaultImpl()
            val step = guardState + 0xd
            guardIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Returns whatever modelHolder holds, cast to DSAuthenticationFragmentViewModel, so any
         * other type there throws ClassCastException. modelHolder is lateinit, so calling this
         * before it is assigned throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun cancelAll(request: UserProfileChangeRequest): DSAuthenticationFragmentViewModel {
            val next = guardIndex + 0x49
            guardState = next % 128
            if (next % 2 != 0) {
                val model = request.modelHolder.value() as DSAuthenticationFragmentViewModel
                if (next != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return model
            }
            return request.modelHolder.value() as DSAuthenticationFragmentViewModel
        }

        /**
         * Builds directions from a fixed resource id, then navigates with the action id and
         * argument bundle they expose, passing null for the last two parameters. It is the success
         * target of the biometric prompt in asBinder.
         */
        @JvmStatic
        fun cancel(request: UserProfileChangeRequest) {
            val directions = `NotificationCompat$WearableExtender`.cancel(2131361887)
            guardState = (guardIndex + 0x21) % 128
            val controller = androidx.navigation.fragment.NavHostFragment.findNavController(request)
            val actionId = directions.INotificationSideChannel()
            guardIndex = (guardState + 0x61) % 128
            val arguments = directions.cancelAll()
            val step = guardState + 123
            guardIndex = step % 128
            controller.notify(actionId, arguments, null, null)
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Takes the biometric route only when BiometricAvailability.cancel and
         * AppIdentifier.notify both return true for the application. If either returns false,
         * control falls through to the PIN flow below.
         */
        @JvmStatic
        fun asBinder(request: UserProfileChangeRequest) {
            guardState = (guardIndex + 0x6f) % 128
            val application = request.requireActivity().application
            guardState = (guardIndex + 0x71) % 128
            guardState = (guardIndex + 0x2b) % 128

            if (BiometricAvailability.cancel(application)) {
                val check = guardState + 9
                guardIndex = check % 128
                if (check % 2 == 0) {
                    AppIdentifier.notify(application)
                    throw NullPointerException()
                }
                if (AppIdentifier.notify(application)) {
                    guardState = (guardIndex + 0xb) % 128
                    val analytics = request.analytics
                    val step = guardState + 123
                    guardIndex = step % 128
                    if (step % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    guardIndex = (guardState + 0x71) % 128
                    guardIndex = (guardState + 0x3f) % 128
                    // Logs "dss_biometric" before choosing between the direct prompt and the
                    // dialog, so both biometric routes record the same event.
                    ConsentAnalytics.cancelAll(analytics, "dss_biometric")

                    // When no fingerprint dialog is needed, the prompt runs on this fragment with
                    // no description and no crypto object. Success navigates through cancel, an
                    // error message appears as a short Toast, and an invalidated key falls back to
                    // setIconAttribute, the same call the PIN flow makes.
                    if (!AppIdentifier.needsFingerprintDialog(application)) {
                        val onAuthenticationSucceeded: () -> Unit = { cancel(request) }
                        val onAuthenticationError: (CharSequence) -> Unit = { errorMessage ->
                            Toast.makeText(application, errorMessage, Toast.LENGTH_SHORT).show()
                        }
                        val onKeyInvalidated: () -> Unit = { request.setIconAttribute() }
                        guardIndex = (guardState + 0x27) % 128
                        val promptStep = guardIndex + 0x3b
                        guardState = promptStep % 128
                        AppIdentifier.cancel(
                            request,
                            description = null,
                            cryptoObject = null,
                            onAuthenticationSucceeded = onAuthenticationSucceeded,
                            onAuthenticationError = onAuthenticationError,
                            onAuthenticationFailed = null,
                            onKeyInvalidated = onKeyInvalidated
                        )
                        if (promptStep % 2 != 0) {
                            throw NullPointerException()
                        }
                        return
                    }

                    guardIndex = (guardState + 0x4d) % 128
                    // The title, message and button label come from string resources.
                    // PhotoUriRequest combines them with the dialog tag and 545, and its action id
                    // and arguments drive the navigation to the dialog destination.
                    val title = request.getString(2131952721)
                    val message = request.getString(2131951664)
                    guardState = (guardIndex + 0x13) % 128
                    val buttonLabel = request.getString(2131952309)
                    val bioPrompt = AuthenticationDirections.PhotoUriRequest(
                        title,
                        message,
                        buttonLabel,
                        "FINGERPRINT_DIAG_FRAG_TAG", 545
                    )
                    val dialogStep = guardIndex + 0x5f
                    guardState = dialogStep % 128
                    val controller = androidx.navigation.fragment.NavHostFragment.findNavController(request)
                    if (dialogStep % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    val actionId = bioPrompt.INotificationSideChannel()
                    val arguments = bioPrompt.cancelAll()
                    val navStep = guardIndex + 13
                    guardState = navStep % 128
                    controller.notify(actionId, arguments, null, null)
                    if (navStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    return
                }
            }

            // PIN flow
            val analytics = request.analytics
            val check = guardState + 0x17
            guardIndex = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            guardState = (guardIndex + 0x61) % 128
            guardIndex = (guardState + 0x4b) % 128
            // The PIN flow logs "dss_pin" and then hands off to setIconAttribute.
            ConsentAnalytics.cancelAll(analytics, "dss_pin")
            request.setIconAttribute()
            val step = guardState + 115
            guardIndex = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    private var extension: RequestExtension? = null
    /**
     * Internal so that the companion's cancelAll can read it. It must be assigned before that
     * call.
     */
    internal lateinit var modelHolder: ModelHolder
    private lateinit var showWhen: ShowWhenHolder
    private lateinit var defaultHolder: ModelHolder

    /**
     * Holds a KeysController and reacts to item-removal events. The private no-argument
     * constructor leaves keys unassigned, so only the public constructor gives a listener that can
     * handle events.
     */
    class CancelListener : ItemsRemoved.Listener {
        private lateinit var keys: KeysController

        private constructor()
        constructor(keys: KeysController) {
            this.keys = keys
        }

        /**
         * When isFromUpdateBooks is true, it passes true to KeysController.cancel and removes the
         * task pending on the handler of keys.cancel, so that task does not run later. When it is
         * false, it passes false and resumes the object from KeysController.cancelAll, but only if
         * KeysController.cancel(keys) returns true.
         */
        override fun cancelAll(isFromUpdateBooks: Boolean) {
            if (isFromUpdateBooks) {
                KeysController.cancel(keys, true)
                val getBookworms = keys.cancel
                getBookworms.handler.removeCallbacks(getBookworms.task)
                return
            }
            KeysController.cancel(keys, false)
            if (KeysController.cancel(keys)) {
                KeysController.cancelAll(keys).resume()
            }
        }

    }
}
