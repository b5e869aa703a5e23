/*
 * Sends a transaction's authentication step to a biometric prompt, an enable-biometric dialog, or
 * PIN entry, depending on the device's biometric hardware and enrollment, and handles the back
 * press. The static companion methods take the fragment as an argument and reach its analytics,
 * view model and navigation through it. The biometric prompt's callbacks call back into the
 * fragment: success submits the PIN, an error is logged and navigates to the auth destination, and
 * cancel goes to onFingerPrintCancel. A nested Runnable holds a FirebaseInstallations instance and
 * passes it to cancelAll when run.
 */
package o

import sg.zentanix.sp.R
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.installations.FirebaseInstallations
import sg.zentanix.viewModel.TSAuthenticationFragmentViewModel

/**
 * Fragment that sends a transaction to PIN or biometric authentication.
 */

class AuthDialogFragment() : BaseAuthFragment(){
    private var activityHolder = ParentHolder()
    /**
     * Scoped to this fragment through viewModels(); handleBackPressed reads its latest result.
     */
    private val viewModel: TSAuthenticationFragmentViewModel by viewModels()
    private val viewModelHolder = ViewModelHolder()

    companion object {
        @JvmStatic
        fun launchPinFingerprintEntry(fragment: AuthDialogFragment) {
            val context = fragment.requireActivity().application
            fun gotoPinFingerprintEntry() {
                // Built but never read
                @Suppress("UNUSED_VARIABLE")
                val traceArgs = arrayOf<Any?>("gotoPinFingerprintEntry", "start")
                // Hardware and enrollment must both be present; otherwise the flow logs "txns_pin"
                // and shows PIN entry.
                if (BiometricSupport.hasBiometricHardware(context) && BiometricHelper.isBiometricEnrolled(context)) {
                    log(fragment.analytics, "txns_biometric")
                    val biometricState = BiometricHelper.authenticateInAppWithBiometric(context)
                    // The biometric prompt is shown only when the in-app check returns false; a
                    // true result opens the dialog instead.
                    if (!biometricState) {
                        BiometricHelper.authenticate(fragment, subtitle = null, description = null, onSuccess = {
                            fragment.submitPin()
                        }, onError = {
                            fragment.logError("onAuthenticationError: $it")
                            fragment.navigate(R.id.authFragment, true)
                        }, negativeText = null, onCancel = {
                            fragment.onFingerPrintCancel()
                        })

                    } else {
                        // Holds the dialog's title, description, button text, tag and a numeric
                        // value; its actionId and arguments drive the navigation below.
                        val args = DialogConstants.Args(
                            fragment.getString(R.string.enable_biometric_title),
                            fragment.getString(R.string.enable_biometric_description),
                            fragment.getString(R.string.enable_biometric_ok),
                            "FINGERPRINT_DIAG_FRAG_TAG",
                            467
                        )
                        NavHostFragment.findNavController(fragment).navigate(args.actionId, args.arguments, null, null)
                    }
                } else {
                    log(fragment.analytics, "txns_pin")
                    fragment.showPinEntry()
                }
            }

            gotoPinFingerprintEntry()
        }

        @JvmStatic
        fun handleBackPressed(fragment: AuthDialogFragment) {
            // A null LiveData value compares unequal, so "txns_no" is still logged.
            val isAuthCooldownError =
                fragment.viewModel.liveResult().value?.first == 41
            if (!isAuthCooldownError) log(fragment.analytics, "txns_no")
            // The ndiButton flag chooses between the installer check and the nav controller's
            // setDefaultImpl.
            if (fragment.parentActivity.ndiButton) InstallerChecker.check(fragment.requireActivity())  else NavHostFragment.findNavController(fragment).setDefaultImpl()

        }
    }

    class InstallationsRunnable : Runnable {
        private lateinit var installations: FirebaseInstallations

        private constructor()

        /**
         * Only this public constructor assigns installations.
         */
        constructor(installations: FirebaseInstallations) {
            this.installations = installations
        }

        override fun run() {
            FirebaseInstallations.cancelAll(installations)
        }
    }
}
