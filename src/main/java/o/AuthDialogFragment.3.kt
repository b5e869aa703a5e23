/*
 * Shows an authentication screen that takes a purpose from its navigation arguments, hands it to a
 * fragment-scoped view model and starts authentication in reaction to results from dialogs opened
 * from this destination. onCreateView does all the wiring in order: back handling, layout and
 * toolbar, then the purpose check, view-model setup, dialog-result routing and finally an
 * immediate authentication check. A missing purpose stops the setup right after the toolbar.
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.installations.FirebaseInstallations
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavCompFingerPrintAuthDialogFragmentResults
import sg.zentanix.viewModel.TSAuthenticationFragmentViewModel

@AndroidEntryPoint
class AuthDialogFragment: Fragment() {

    private lateinit var binding: DataBindingAuthPinDialogBinding
    /**
     * Scoped to this fragment by viewModels(), so its state lives as long as the fragment, not the
     * activity.
     */
    internal val viewModelRef: TSAuthenticationFragmentViewModel by viewModels()
    private val args: AuthDialogFragmentArgs by navArgs()

    /**
     * Holds a nullable FirebaseInstallations and passes it to FirebaseInstallations.cancelAll when
     * run; the private no-argument constructor leaves the one-argument constructor as the only way
     * to build it.
     */
    class InstallationsRunnable : Runnable {
        private var installations: FirebaseInstallations? = null

        private constructor()

        constructor(installations: FirebaseInstallations?) {
            this.installations = installations
        }

        override fun run() {
            FirebaseInstallations.cancelAll(installations)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bound to viewLifecycleOwner, so the callback is removed with each view and repeated
        // onCreateView calls don't stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            gotoLandingPageWithoutResetResString()
        }

        // Inflate the layout for this fragment
        binding = DataBindingAuthPinDialogBinding.inflate(inflater, container, false)
        binding.actionBar.toolbar.setupActionBar(
            findNavController().resolveTitle(getString(R.string.AUTHENTICATE)),
            onBackClick = null
        )

        val purpose = args.purpose
        // The early return skips the setPurpose call, the observers and the authenticate calls
        // below.
        if (purpose == null) {
            handleMissingPurpose()
            return binding.root
        }

        viewModelRef.setPurpose(purpose)
        viewModelRef.authWithParamComp.observe(viewLifecycleOwner, AuthParamObserver(this))

        // Handle the results that dialogs opened from this destination send back
        findNavController().observeDialogResults(
            dialogDestinationId()!!,
            viewLifecycleOwner,
            listOf(
                "DIALOG_ACTION",
                "FINGERPRINT_DIAG_FRAG_TAG", "KEY_CHECK_PIN"
            )
        ) { key, anyArg ->
            when (key) {

                "DIALOG_ACTION" -> {
                    // Results of any other type under this key are ignored.
                    if (anyArg is NavCompCustomDialogFragmentResult) {
                        onDialogResult(anyArg.dialogTag, anyArg.code)
                    }
                }
                "FINGERPRINT_DIAG_FRAG_TAG" -> {
                    if (anyArg is NavCompFingerPrintAuthDialogFragmentResults) {
                        // Only codes 1, 2 and 4 act; codes 1 and 4 also need requestId 467, while
                        // code 2 calls onFingerprintFailed for any requestId.
                        when (anyArg.code) {
                            1 -> {
                                if (anyArg.requestId == 467) {
                                    onFingerprintAuthenticated()
                                }
                            }
                            2 -> {
                                onFingerprintFailed()
                            }
                            4 -> {
                                if (anyArg.requestId == 467) {
                                    viewModelRef.authenticate()
                                }
                            }
                        }
                    }
                }

                "KEY_CHECK_PIN" -> {
                    // A false value or a non-Boolean result leaves authentication untouched.
                    if (anyArg is Boolean && anyArg == true) {
                        viewModelRef.authenticate()
                    }
                }
            }
        }

        // Reads the current value once: if the status is already 0 when the view is created,
        // authenticate runs now; a null value or any other status skips it.
        val status = viewModelRef.authWithParamComp.value?.status as Int?
        if (status != null && status == 0) {
            viewModelRef.authenticate()
        }

        return binding.root

    }

}
