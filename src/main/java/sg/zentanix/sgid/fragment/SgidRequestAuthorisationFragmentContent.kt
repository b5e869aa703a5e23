/*
 * Builds the Compose UI of the SGID request authorisation screen and runs its start-up checks.
 * renderContent puts a saveable dialog flag, dialog state and animation state onto the fragment.
 * It also collects error messages into a dialog and swaps between the rejection screen and the
 * request screen with a horizontal slide. A one-time LaunchedEffect copies navigation arguments
 * into the view model and asks a reflectively loaded holder whether SGID is set up. It then shows
 * a not-set-up dialog, goes to a not-available screen or fetches the request object.
 */
package sg.zentanix.sgid.fragment

import android.content.SharedPreferences
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import java.lang.reflect.Method
import kotlin.math.sign
import o.BackHandlerCompose
import common.DialogFactory
import o.FlowStateCollector
import o.ReflectionCache
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

/**
 * The composable content for [SgidRequestAuthorisationFragment].
 */
class SgidRequestAuthorisationFragmentContent(
    private val fragment: SgidRequestAuthorisationFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Delegating here lets an instance be passed wherever a composable lambda is expected.
        renderContent()
    }

    @Composable
    fun renderContent() {
        // ── Dialog: visibility and dialog state are kept on the fragment ──────
        fragment.showDialog = rememberSaveable { mutableStateOf(false) }
        // rememberSaveable keeps the flag across configuration changes, and storing it on the
        // fragment lets fragment methods such as onDialogAction work on the same state the dialog
        // reads.
        fragment.showDialog?.let { showDialog ->
            fragment.dialogState = rememberDialogState(showDialog)
            fragment.dialogState?.let { dialogState ->
                TitleTextPopUpDialog(
                    dialogTitle = dialogState.value.dialogTitle,
                    contentText = dialogState.value.contentText,
                    isDialogShow = showDialog,
                    positiveText = dialogState.value.positiveText,
                    negativeText = dialogState.value.negativeText,
                    dismissOnClickOutside = dialogState.value.dismissOnClickOutside,
                    debouncer = fragment.debouncer
                ) { isPositive ->
                    fragment.onDialogAction(dialogState, isPositive)
                }
            }
        }

        // ── Back‑press handler ───────────────────────────────────────────────
        BackHandlerCompose.Handler(true) { fragment.remoteCancel() }

        // ── Animation state ──────────────────────────────────────────────────
        val shouldStartAnimation = remember { MutableTransitionState(false) }
        // The fragment holds the same MutableTransitionState that SgidRequestScreenContent
        // receives below.
        fragment.showAnimation = shouldStartAnimation

        // ── Runs the callback once the animation's current state is false ────
        ComposableStateCallback(shouldStartAnimation.currentState, false) {
            // The transition state is created with false, so its currentState is already false on
            // first composition.
            fragment.activityViewModel.updateSingPassStatusDisplay()
        }

        // ── Error message from the activity view model ───────────────────────
        val errorString =
            FlowStateCollector.collectAsState(fragment.activityViewModel.errorMessage, null).value as String?
        LaunchedEffect(errorString) {
            // The effect restarts only when errorString changes, so a repeated identical message
            // does not reopen the dialog, and null or blank messages show nothing.
            if (!errorString.isNullOrBlank()) {
                fragment.showErrorDialog(errorString)
            }
        }

        // ── Whether the screen timeout has already been scheduled ────────────
        val scheduledScreenTimeoutState = remember { mutableStateOf(false) }

        // ── Rejected‑state content ───────────────────────────────────────────
        LargeScreenSupport {
            // New content enters from the right at full width while the old content leaves to the
            // left, both fading.
            AnimatedContent(
                targetState = fragment.viewModel.sgidRejectedState,
                transitionSpec = {
                    (slideInHorizontally { w -> w } + fadeIn()) togetherWith
                            (slideOutHorizontally { w -> -w } + fadeOut())
                },
                label = "acSgidRejectedState"
            ) { rejected ->
                if (rejected) {
                    // Leaving the rejection screen cancels the request the same way a back press
                    // does.
                    RejectSgidScreen(
                        onBackToApps = { fragment.remoteCancel() },
                        sgidError = fragment.viewModel.sgidError as String,
                    )
                } else {
                    // onScreenShown goes through showDialogOnce with a remembered flag, so the
                    // screen timeout is scheduled once per composition; the flag uses remember,
                    // not rememberSaveable, so it resets when the composition is rebuilt.
                    SgidRequestScreenContent(
                        debouncer = fragment.debouncer,
                        viewModel = fragment.viewModel,
                        onCancel = { fragment.remoteCancel() },
                        onContinue = { fragment.fetchSgidRequestObject() },
                        shouldStartAnimation = shouldStartAnimation,
                        isMobileWebRedirect = fragment.args.openInMobile,
                        sgdiFetchError = fragment.sgdiFetchError,
                        onScreenShown = { showDialogOnce(scheduledScreenTimeoutState, fragment) },
                    )
                }
            }
        }

        // ── Initialization LaunchedEffect ────────────────────────────────────
        LaunchedEffect(Unit) {
            // Both values are copied before any check below, so the view model holds them
            // whichever branch runs.
            fragment.viewModel.openInMobile = fragment.args.openInMobile
            fragment.viewModel.requestId = fragment.args.requestId

            // The set-up check is resolved through reflection; the looked-up method is cached by key.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Reads the static INSTANCE field of a class loaded through ReflectionCache, giving
            // the receiver for the set-up check.
            val setupHolder = (ReflectionCache.loadClass(
                Char(1 - elapsedRealtime.sign),
                5 - Gravity.getAbsoluteGravity(0, 0),
                Color.blue(0) + 530
            ) as Class<*>).getField("INSTANCE").get(null)

            val isSgidConfigured: Boolean
            try {
                // On a cache hit, class loading and name decoding are skipped.
                var method = ReflectionCache.methodCache[-291928669]
                if (method == null) {
                    val holderClass = ReflectionCache.loadClass(
                        Char(ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        5 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        TextUtils.lastIndexOf("", '0') + 531
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeString(0, 0, 0, name)
                    method = holderClass.getMethod(name[0] as String)
                    ReflectionCache.methodCache[-291928669] = method
                }
                // A result that is not a Boolean raises ClassCastException, which the catch below
                // rethrows unchanged because it has no cause.
                isSgidConfigured = (method as Method).invoke(setupHolder) as Boolean
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }

            if (!isSgidConfigured) {
                // When SGID is not set up, only the dialog is shown, and no request object is
                // fetched.
                fragment.showDialogOf(
                    DialogFactory.newInstance(
                        fragment.requireContext(),
                        "SGID_APP_NOT_SETUP_DIAG_FRAG_TAG",
                        fragment.analytics
                    )
                )
            } else {
                // The preferences are obtained by calling a cached reflective method on
                // securedSharedPref.
                val securedSharedPref = fragment.viewModel.securedSharedPref
                val preferences: SharedPreferences
                try {
                    var method = ReflectionCache.methodCache[791017621]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Char(ViewConfiguration.getLongPressTimeout() shr 16),
                            5 - View.resolveSize(0, 0),
                            Color.blue(0) + 535
                        ) as Class<*>).getMethod("")
                        ReflectionCache.methodCache[791017621] = method
                    }
                    preferences = (method as Method).invoke(securedSharedPref) as SharedPreferences
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // A missing key reads as false, so an absent flag sends the user to the
                // not-available screen.
                val myinfoAuthorised = preferences.getBoolean("myinfo", false)

                if (!myinfoAuthorised) {
                    fragment.navigateToNotAvailable()
                } else {
                    fragment.fetchSgidRequestObject()
                }
            }
        }
    }

    /**
     * Helpers here need no instance state and take the fragment explicitly.
     */
    companion object {
        private val ENCODED_NAMES: ByteArray = byteArrayOf()
        private const val DECODE_CONSTANT = 196

        /**
         * Schedules the fragment's screen timeout and sets the flag, so every later call with the
         * same state does nothing.
         */
        fun showDialogOnce(
            showDialog: MutableState<Boolean>,
            fragment: SgidRequestAuthorisationFragment
        ) {
            if (!showDialog.value) {
                fragment.activityViewModel.scheduleScreenTimeout(fragment.screenTimeoutKey)
                showDialog.value = true
            }
        }

        // Rebuilds a method name from ENCODED_NAMES and stores it in out[0].
        private fun decodeString(base: Byte, start: Short, size: Short, out: Array<Any?>) {
            // Output length is 3 - 2 * size and the last written position is 2 - 2 * size; with
            // size 0 that gives three bytes ending at position 2.
            val shift = size * 2
            var value = base * 2 + 98
            // Source bytes are read forward from 4 - 3 * start, one per output byte after the
            // first.
            var index = 4 - start * 3
            val source: ByteArray? = ENCODED_NAMES
            val bytes = ByteArray(3 - shift)
            val lastIndex = 2 - shift
            var step: Int
            var position: Int
            // With no source, the first byte is not pre-written, and the loop starts at position 0
            // with value set to index and step set to lastIndex.
            if (source == null) {
                value = index
                step = lastIndex
                position = 0
            } else {
                position = 0
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                step = source[index].toInt()
                position++
            }
            while (true) {
                index++
                value = value - step - 13
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    break
                }
                step = source!![index].toInt()
                position++
            }
            // ISO_8859_1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
