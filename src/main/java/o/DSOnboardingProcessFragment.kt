/*
 * Drives one onboarding screen. On creation it copies the navigation arguments into a view model
 * and loads the onboarding details. It then wires two debounced buttons: one starts verification
 * and the other moves on to API loading. Verification uses a biometric prompt, a fingerprint
 * dialog or a PIN check, and every success path ends in onVerified. Dialog and PIN results come
 * back through observeDialogResults by string key, so the tag and request id 540 used when
 * navigating must match those checked in onViewCreated. A nested CryptoHelper builds a key manager
 * per keyset name, exports its public key and decrypts Base64 payloads.
 */
package o

import sg.zentanix.sp.R
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavCompFingerPrintAuthDialogFragmentResults
import sg.zentanix.viewModel.DSOnboardingProcessViewModel

class DSOnboardingProcessFragment : BaseOnboardingFragment() {

    companion object {

        @JvmStatic
        fun navigateToApiLoading(fragment: DSOnboardingProcessFragment) {
            val action = DSOnboardingProcessFragmentDirections.actionToApiLoading()
            NavHostFragment.findNavController(fragment).navigate(action.actionId, action.arguments, null, null)
        }

        /**
         * Chooses between three routes. If biometric hardware exists and biometrics are enrolled,
         * non-legacy devices get the prompt and legacy devices get the fingerprint dialog. Every
         * other case goes to the PIN check.
         */
        @JvmStatic
        fun startVerification(fragment: DSOnboardingProcessFragment) {
            val mainApplication = fragment.requireActivity().application
            if (BiometricSupport.isHardwareAvailable(mainApplication) &&
                BiometricHelper.hasEnrolledBiometrics(mainApplication)
            ) {
                if (!BiometricHelper.isLegacyFingerprint(mainApplication)) {
                    // The handle is kept so that handleResult can cancel a running prompt. An
                    // error shows its message as a toast and falls back to the PIN check, a failed
                    // attempt also falls back, and cancelling has no handler.
                    fragment.biometricPrompt = BiometricHelper.authenticate(
                        fragment,
                        subtitle = null,
                        cryptoObject = null,
                        onSuccess = { onVerified(fragment) },
                        onError = { message ->
                            Toast.makeText(mainApplication, message, Toast.LENGTH_SHORT).show()
                            fragment.navigateToPinCheck()
                        },
                        onCancel = null,
                        onFailed = { fragment.navigateToPinCheck() }
                    )
                    // Without this return the prompt path would fall through and also open the
                    // dialog or the PIN screen.
                    return
                }
                // Legacy devices get the custom fingerprint dialog, answered with request id 540
                val title = fragment.getString(2131952721)
                val subtitle = fragment.getString(2131951664)
                val negativeText = fragment.getString(2131952309)
                // The tag passed here must equal the key observed in onViewCreated, or the
                // dialog's result would never reach this fragment.
                val action = NavGraphDirections.actionGlobalFingerprintDialog(
                    title, subtitle, negativeText, "FINGERPRINT_DIAG_FRAG_TAG", 540
                )
                NavHostFragment.findNavController(fragment).navigate(action.actionId, action.arguments, null, null)
                return
            }
            // Reached when there is no hardware or nothing is enrolled.
            fragment.navigateToPinCheck()
        }

        /**
         * Shared end of every success path: prompt success, a PIN result of true, and fingerprint
         * dialog code 4.
         */
        @JvmStatic
        fun onVerified(fragment: DSOnboardingProcessFragment) {
            val action = DSOnboardingProcessFragmentDirections.actionToNextStep(3, null)
            NavHostFragment.findNavController(fragment).navigate(action.actionId, action.arguments, null, null)
        }

        @JvmStatic
        fun showPinCheck(fragment: DSOnboardingProcessFragment) {
            fragment.navigateToPinCheck()
        }

        /**
         * Only a first value of -999 does anything, and every other value returns at once. For
         * example, (-999, x) on a screen that is not digital signing cancels any prompt and shows
         * the transaction signing message, while (0, x) changes nothing.
         */
        @JvmStatic
        fun handleResult(fragment: DSOnboardingProcessFragment, result: Pair<Number, *>) {
            if (result.first.toInt() != -999) {
                return
            }
            fragment.biometricPrompt?.cancelAuthentication()
            val navController = NavHostFragment.findNavController(fragment)
            val currentDestinationId = navController.currentDestination?.id
            if (currentDestinationId != null && currentDestinationId == 2131361822) {
                val controller = NavHostFragment.findNavController(fragment)
                // Inclusive false keeps this fragment on the stack. navigateUp runs only when the
                // pop actually found this destination.
                if (controller.popBackStack(fragment.destinationId!!, false)) {
                    controller.navigateUp()
                }
            }
            fragment.requireContext()
            val viewModel = fragment.viewModel
            // The dialog wording depends only on isDigitalSigning.
            val arguments = if (!viewModel.isDigitalSigning()) {
                DialogArguments.create("Please set up transaction signing again.")
            } else {
                DialogArguments.create("Please set up digital signing again.")
            }
            val action = NavGraphDirections.actionGlobalCustomDialog(arguments)
            NavHostFragment.findNavController(fragment).navigate(action.actionId, action.arguments, null, null)
        }
    }

    /**
     * Used as the back stack anchor for dialog results and for handleResult's pop. Because the
     * getter returns a constant, the !! uses on it do not throw.
     */
    override val destinationId: Int?
        get() = 2131361814
    private var binding: FragmentDsOnboardingProcessBinding? = null
    /**
     * Stays null unless the non-legacy biometric path ran, in which case handleResult skips the
     * cancel.
     */
    private var biometricPrompt: BiometricPrompter.Handle? = null
    /**
     * Scoped to the navigation graph, so other destinations in that graph get the same instance
     * and its state.
     */
    private val viewModel: DSOnboardingProcessViewModel by hiltNavGraphViewModels(R.id.ds_onboarding_nav_graph)
    private val args: DSOnboardingProcessFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(inflater, 2131558495, container, false)
        val toolbar = binding!!.toolbarLayout.toolbar
        val title = NavHostFragment.findNavController(this).resolveTitle(getString(2131952157))
        toolbar.setupToolbar(title, onNavigationClick = { parentActivity.onBackPressed() })
        // A null or blank id leaves the view model's current id untouched.
        if (!args.onboardingId.isNullOrBlank()) {
            viewModel.setOnboardingId(args.onboardingId)
        }

        // Only types 1 to 4 are passed on; any other value keeps the type the view model already
        // has.
        when (args.onboardingType) {
            1, 2, 3, 4 -> viewModel.setOnboardingType(args.onboardingType)
        }

        // Read only after the id and type are passed on, so the binding sees the view model as
        // updated above.
        binding!!.setIsDigitalSigning(viewModel.isDigitalSigning())
        viewModel.loadOnboardingDetails()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results are delivered only while the view lifecycle is active, and only for these three
        // keys on this destination.
        NavHostFragment.findNavController(this).observeDialogResults(
            destinationId!!,
            viewLifecycleOwner,
            listOf("DIALOG_ACTION", "KEY_CHECK_PIN", "FINGERPRINT_DIAG_FRAG_TAG")
        ) { key, result ->
            when (key) {
                "DIALOG_ACTION" -> {
                    if (result is NavCompCustomDialogFragmentResult) {
                        // Only the expiry dialog closes this screen; any other custom dialog
                        // result is ignored.
                        if (result.getDialogTag() == "OB_EXPIRY_DIALOG") {
                            NavHostFragment.findNavController(this).popBackStack()
                        }
                    }
                }
                "KEY_CHECK_PIN" -> {
                    // False or non-Boolean results leave the user on this screen.
                    if (result is Boolean) {
                        if (result) {
                            onVerified(this)
                        }
                    }
                }
                "FINGERPRINT_DIAG_FRAG_TAG" -> {
                    if (result is NavCompFingerPrintAuthDialogFragmentResults) {
                        // Results with any other request id belong to other callers and are
                        // ignored.
                        if (result.getRequestId() == 540) {
                            // Code 1 falls back to the PIN check, code 4 continues as verified
                            when (result.getCode()) {
                                1 -> showPinCheck(this)
                                4 -> onVerified(this)
                            }
                        }
                    }
                }
            }
        }
        viewModel.getOnboardingResponse().observe(viewLifecycleOwner, OnboardingResponseObserver(this))
    }

    override fun onResume() {
        super.onResume()
        val enableDisableLoadingState = getLoadingStateListener()
        // Clears any loading indicator left over from a previous screen; nothing happens if there
        // is no listener.
        enableDisableLoadingState?.setLoading(false)
    }

    @OptIn(FlowPreview::class)
    override fun refreshState() {
        // Conflate then debounce of 300 ms turns a burst of taps into one action, 300 ms after the
        // last tap. Collection runs in the view lifecycle scope, so it ends when the view is
        // destroyed.
        val s1 = binding!!.primaryButton.clicks().conflate().debounce(300L)
        s1.onEach { startVerification(this) }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        val s22 = binding!!.secondaryButton.clicks().conflate().debounce(300L)
        s22.onEach { navigateToApiLoading(this) }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    /**
     * Opens the PIN screen with purpose PURPOSE_CHECK_PIN. It is reached from prompt errors and
     * failures, from missing biometrics, and from fingerprint dialog code 1.
     */
    private fun navigateToPinCheck() {
        val action = DSOnboardingProcessFragmentDirections.actionToCheckPin(
            "PURPOSE_CHECK_PIN", null, getString(2131952457), null
        )
        NavHostFragment.findNavController(this).navigate(action.actionId, action.arguments, null, null)
    }

    /**
     * Helper class to help with encryption/decryption set up
     */
    class CryptoHelper private constructor(context: Context?, private val keysetName: String?) {
        /**
         * Stays null when setup in init failed, and each public method then logs and returns null.
         */
        private var keysetManager: CryptoKeyManager? = null

        /**
         * Writes only the public part of the key handle to a byte stream while holding the
         * manager's lock, then returns it as Base64 with flag 8. Security or IO errors are logged
         * and give null.
         */
        fun getPublicKey(): String? {
            if (keysetManager == null) {
                Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to get Public key")
                return null
            }
            val os = ByteArrayOutputStream()
            val bodyModel1 = KeyOutputWriters.forStream(os)
            try {
                synchronized(keysetManager!!) {
                    keysetManager!!.getKeyHandle().getPublicKeyHandle().writeNoSecret(bodyModel1)
                }
            } catch (e: GeneralSecurityException) {
                Log.e("FirebearCryptoHelper", "Exception encountered when attempting to get Public Key:\n" + e.message)
                return null
            } catch (e: IOException) {
                Log.e("FirebearCryptoHelper", "Exception encountered when attempting to get Public Key:\n" + e.message)
                return null
            }
            return Base64.encodeToString(os.toByteArray(), 8)
        }

        /**
         * Gets a PayloadDecrypter from the key handle under the manager's lock and decodes the
         * input from Base64 with flag 8. It then decrypts with a null second argument and reads
         * the result as UTF-8. Only security and encoding exceptions are caught and turned into
         * null; any other exception reaches the caller.
         */
        fun decrypt(base64Content: String?): String? {
            if (keysetManager == null) {
                Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload")
                return null
            }
            return try {
                synchronized(keysetManager!!) {
                    val internalCloudAead = keysetManager!!.getKeyHandle().getPrimitive(
                        PayloadDecrypter::class.java
                    )
                    val bytes = try {
                        val base64cls = Class.forName("android.util.Base64")
                        val midb = base64cls.getMethod("decode", String::class.java, Int::class.javaPrimitiveType)
                        midb.invoke(null, base64Content, 8) as ByteArray
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so that the real exception thrown by
                        // decode reaches the caller.
                        throw e.cause ?: e
                    }
                    val plaintext = internalCloudAead.decrypt(bytes, null)
                    String(plaintext, StandardCharsets.UTF_8)
                }
            } catch (e: GeneralSecurityException) {
                Log.e("FirebearCryptoHelper", "Exception encountered while decrypting bytes:\n" + e.message)
                null
            } catch (e: UnsupportedEncodingException) {
                Log.e("FirebearCryptoHelper", "Exception encountered while decrypting bytes:\n" + e.message)
                null
            }
        }

        companion object {
            /**
             * Holds a single instance. A request for a different keyset name replaces it: "a",
             * "a", "b", "a" builds three helpers, reusing only the second "a".
             */
            private var cachedInstance: CryptoHelper? = null

            @JvmStatic
            fun getInstance(context: Context?, keysetName: String?): CryptoHelper {
                // On a cache hit the context argument is ignored.
                return if (cachedInstance != null && cachedInstance?.keysetName == keysetName) {
                    cachedInstance!!
                } else {
                    cachedInstance = CryptoHelper(context, keysetName)
                    cachedInstance!!
                }
            }
        }

        /**
         * The shared preference entry and the master key URI are both formatted with keysetName,
         * so each name gets its own stored keyset and master key. For example, "abc" uses a master
         * key URI ending in ".abc". Setup failures are only logged and leave the manager null.
         */
        init {
            var manager: CryptoKeyManager? = null
            try {
                HybridKeyConfig.register()
                val builder = CryptoKeyManagerBuilder()
                builder.withSharedPref(context, "GenericIdpKeyset", String.format("com.google.firebase.auth.api.crypto.%s", keysetName))
                builder.withKeyTemplate(EncryptionTemplates.DEFAULT)
                builder.withMasterKeyUri(String.format("android-keystore://firebear_master_key_id.%s", keysetName))
                manager = builder.build()
            } catch (e: GeneralSecurityException) {
                Log.e("FirebearCryptoHelper", "Exception encountered during crypto setup:\n" + e.message)
            } catch (e: IOException) {
                Log.e("FirebearCryptoHelper", "Exception encountered during crypto setup:\n" + e.message)
            }
            keysetManager = manager
        }
    }
}
