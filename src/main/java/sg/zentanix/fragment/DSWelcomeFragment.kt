/*
 * Shows a Compose welcome screen for digital-signing onboarding and holds it behind local
 * authentication. onCreateView copies the sign reference and sign type from the navigation
 * arguments into the view model, then builds the themed Compose tree. onStart reads the view
 * model's auth status. When that status is NOT_AUTHENTICATED, onStart calls
 * gotoPinFingerprintEntry, which either shows a biometric prompt or goes to PIN verification
 * through gotoPinEntry. The PIN screen sends its result back under "KEY_CHECK_PIN". A verified PIN
 * or an accepted biometric result ends in proceedToActivation, which navigates to the onboarding
 * start screen. onStop resets any finished auth state to NOT_REQUIRED_YET.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.app.Application
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import javax.crypto.Mac
import javax.inject.Inject
import androidx.biometric.BiometricPrompt
import sg.zentanix.core.ui.components.BasicScreenScaffold
import app.NdiApplication
import common.NavigationEvent
import common.ThemeProvider
import common.DialogFactory
import common.findNavControllerOrNull
import common.navigateSafe
import common.navigateTo
import o.BiometricPromptLauncher
import o.ReflectionCache
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.DigitalSigningParams
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.viewModel.DSOnboardingProcessViewModel
import sg.zentanix.sp.R as CoreUiR
import o.LocalAuthManager
import timber.log.Timber

@AndroidEntryPoint
class DSWelcomeFragment : Hilt_DSWelcomeFragment() {

    /**
     * Nullable holders for dialog visibility and content. showCustomDialog does nothing while
     * showDialog is null.
     */
    var showDialog: MutableState<Boolean>? = null
    var dialogState: MutableState<DialogState>? = null

    internal val viewModel: DSOnboardingProcessViewModel by viewModels()
    override val fragmentId = R.id.dsWelcomeFragment

    /**
     * Supplies signRef, signType and backToDashboard. These are read when the view is created and
     * again when activation starts.
     */
    private val args by navArgs<DSWelcomeFragmentArgs>()

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    internal var bioPrompt: BiometricPrompt? = null

    /**
     * A constant is chosen by valueOf on the signType argument, so the argument must match a
     * constant name exactly, including case.
     */
    enum class DigitalSigningOnboardType {
        SIGN_TYPE_DOC_QR,
        SIGN_TYPE_TXN_QR,

        SIGN_TYPE_DOC_APPLINK,
        SIGN_TYPE_TXN_APPLINK,

        SIGN_TYPE_DOC_RENEWAL,
        SIGN_TYPE_TXN_RENEWAL,

        SIGN_TYPE_SIGN_V2,
        SIGN_TYPE_SIGN_V2_RENEWAL
    }

    /**
     * When this activity is the task root, there is nothing to pop, so the app is closed through
     * DialogFactory. Otherwise the back stack is popped. Both the top bar back icon and the PIN
     * screen's left button end here.
     */
    fun handleBackPress(){
        if(requireActivity().isTaskRoot) {
            DialogFactory.closeApp(requireActivity())
        }else{
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A null, empty or whitespace-only signRef leaves the view model's transaction UID as it
        // was.
        if (!args.signRef.isNullOrBlank()) {
            viewModel.setTransUID(args.signRef)
        }

        // A blank signType and an unknown name both become null. For example, "SIGN_TYPE_DOC_QR"
        // maps to SIGN_TYPE_DOC_QR, while "sign_type_doc_qr" throws IllegalArgumentException and
        // is stored as null.
        viewModel.setSigningType(
            if (args.signType.isNullOrBlank()) {
                null
            } else {
                try {
                    DigitalSigningOnboardType.valueOf(args.signType!!)
                } catch (iex: IllegalArgumentException){
                    null
                }
            }
        )

        // This is computed once, right after setSigningType, so it reflects the type just set. The
        // composition captures it and does not recompute it.
        val isDsSigning = viewModel.isDocSigning() || viewModel.isTxnSigning()
        viewModel.recordStartTime()

        return requireContext().run{
            ComposeView(this).apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, so a
                // recreated fragment view builds a fresh composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val ctx = LocalContext.current
                    val localLayoutDirection = LocalLayoutDirection.current
                    // Derives Compose colors, typography and shapes from the context's Material
                    // Components theme and the current layout direction.
                    val (colors, typography, shapes) =
                        createMdcTheme(
                            context = ctx,
                            layoutDirection = localLayoutDirection
                        )
                    SpmCdiThemeFromMdcAdapter(
                        darkTheme = ThemeProvider.isDarkTheme(ctx),

                        colors = colors,
                        typography = typography,
                        shapes = shapes
                    ) {
                        // The renewal flag is always false on this screen.
                        ContentScreen(
                            isDsSigning,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Only NOT_AUTHENTICATED starts authentication. Every other status leaves the screen as it is.
     */
    override fun onStart() {
        super.onStart()
        viewModel.getAuthStatus().let {
            when (it) {
                LocalAuthManager.AuthDetail.NOT_AUTHENTICATED -> {

                    gotoPinFingerprintEntry()
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Authenticated, failed and cancelled states are reset when the screen stops. PIN-related
     * states and any others are kept.
     */
    override fun onStop() {
        super.onStop()
        viewModel.getAuthStatus().let {
            when (it) {
                LocalAuthManager.AuthDetail.AUTHENTICATED,
                LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL,
                LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED -> {
                    viewModel.setAuthState(LocalAuthManager.AuthDetail.NOT_REQUIRED_YET)

                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * A dialog is shown only when none is visible. A call made while a dialog is showing is
     * dropped, not queued.
     */
    fun showCustomDialog(dialog: DialogState) {
        showDialog?.let {
            if (!it.value) {
                // Update the dialog content
                dialogState?.value = dialog
                showDialog?.value = true
            }
        }
    }

    @Composable
    fun ContentScreen(
        isDsSigning: Boolean,
        isSignCertRenewal: Boolean
    ) {
        val background = MaterialTheme.colors.background
        // remember keeps the top bar color state across recompositions. Its initial value is the
        // theme background at the first composition.
        val scaffoldState = remember { mutableStateOf(background) }


        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarColor = scaffoldState,
            topAppBarBackIcon = CoreUiR.drawable.ic_back,
            topAppBarBackIconClick = {
                handleBackPress()
            }
        ) {
            DSWelcomeFragmentContent(isSignCertRenewal, isDsSigning, it)
        }
    }

    @Composable
    private fun DSWelcomeFragmentContent(
        isSignCertRenewal: Boolean,
        isDsSigning: Boolean,
        paddingValues: PaddingValues
    ) {
        // IllustrationPageContent returns a function of the scaffold padding, which is invoked
        // immediately.
        IllustrationPageContent(isSignCertRenewal, isDsSigning, this)(paddingValues)
    }

    fun gotoPinFingerprintEntry() {
        // The status is marked NOT_AUTHENTICATED before any prompt or navigation, so every branch
        // below starts from that status.
        viewModel.setAuthState(LocalAuthManager.AuthDetail.NOT_AUTHENTICATED)
        val applicationContext = requireActivity().application

        Timber.d("Debug -- %s (info) -- %s", "gotoPinFingerprintEntry", "start")

        // When biometrics cannot authenticate or are not enabled, the PIN path is taken.
        if (!BiometricPromptLauncher.canAuthenticate(applicationContext) ||
            !BiometricPromptLauncher.isBiometricEnabled(applicationContext)
        ) {
            // The helper object is resolved at runtime and its methods are looked up by name
            val authHelper = (ReflectionCache.resolveClass('\u0000', 5, 530) as Class<*>)
                .getField("INSTANCE").get(null)
            // The Method object is looked up once and cached in methodCache under a fixed key.
            // Later calls reuse it. The Boolean result of aAO_ becomes the renewal flag for the
            // PIN screen.
            val requiresRenewal = try {
                var method = ReflectionCache.methodCache[709576736]
                if (method == null) {
                    method = (ReflectionCache.resolveClass('\u0000', 5, 530) as Class<*>)
                        .getMethod("aAO_", Application::class.java)
                    ReflectionCache.methodCache[709576736] = method
                }
                (method as Method).invoke(authHelper, applicationContext) as Boolean
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the reflective invocation wrapper, so callers see
                // the exception thrown inside aAO_ itself.
                throw e.cause ?: e
            }
            gotoPinEntry(isDsSigning = false, isSignCertRenewal = requiresRenewal)
            // If no renewal is needed, nothing more happens. Otherwise aAw_ is also invoked after
            // the PIN navigation has been requested.
            if (!requiresRenewal) {
                return
            }
            val renewalHelper = (ReflectionCache.resolveClass('\u0000', 5, 530) as Class<*>)
                .getField("INSTANCE").get(null)
            try {
                var method = ReflectionCache.methodCache[-1631126456]
                if (method == null) {
                    method = (ReflectionCache.resolveClass('\u0000', 5, 530) as Class<*>)
                        .getMethod("aAw_", Application::class.java)
                    ReflectionCache.methodCache[-1631126456] = method
                }
                (method as Method).invoke(renewalHelper, applicationContext)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return
        }
        // The prompt is shown without a crypto object. Success, failure, cancel and
        // cancel-with-device-PIN each lead to a separate outcome below.
        BiometricPromptLauncher.show(
            application = applicationContext,
            fragment = this,
            title = getString(R.string.biometric_prompt_title),
            subtitle = null,
            description = getString(R.string.biometric_prompt_description),
            negativeButtonText = getString(R.string.biometric_prompt_negative_button),
            localAuthManager = localAuthManager,
            cryptoObject = null,
            onSuccess = {
                val mac = it?.mac
                if (mac == null) {
                    // If the success result carries no Mac, the flow falls back to a plain PIN
                    // check with both flags false.
                    gotoPinEntry(isDsSigning = false, isSignCertRenewal = false)
                } else {
                    val authHelper = (ReflectionCache.resolveClass('\u0000', 5, 530) as Class<*>)
                        .getField("INSTANCE").get(null)
                    // aAz_ is given the Mac from the prompt. A false result marks the user
                    // authenticated, and a true result sends them to PIN entry with isDsSigning
                    // set.
                    val notcontain = try {
                        var method = ReflectionCache.methodCache[-881808702]
                        if (method == null) {
                            method = (ReflectionCache.resolveClass('\u0000', 5, 530) as Class<*>)
                                .getMethod("aAz_", Application::class.java, Mac::class.java)
                            ReflectionCache.methodCache[-881808702] = method
                        }
                        (method as Method).invoke(authHelper, applicationContext, mac) as Boolean
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (!notcontain) {
                        viewModel.setAuthState(LocalAuthManager.AuthDetail.AUTHENTICATED)
                        proceedToActivation()

                    } else {
                        gotoPinEntry(isDsSigning = true, isSignCertRenewal = false)
                    }
                }
            },
            onFail = { errString, error ->


                if (error is KeyPermanentlyInvalidatedException) {
                    // A permanently invalidated key goes to PIN entry with isDsSigning true, which
                    // reaches the PIN screen as bioEnrollmentChanged.
                    gotoPinEntry(isDsSigning = true, isSignCertRenewal = false)
                } else {
                    // Any other failure shows the biometric error text as a toast, passing 1 as
                    // the duration argument, then falls back to PIN entry.
                    NdiApplication.showToast(
                        "Biometrics: $errString",
                        applicationContext,
                        1
                    )
                    gotoPinEntry(isDsSigning = false, isSignCertRenewal = false)
                }
            },
            onCancel = {
                viewModel.setAuthState(LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED)
            },
            onCancelAndDevicePinSet = {
                gotoPinEntry(isDsSigning = false, isSignCertRenewal = false)
            }
        )
    }


    /**
     * Packs the onboarding process, the sign reference and type, and the backToDashboard flag into
     * the start screen's arguments. Navigation uses the default options from DialogFactory.
     */
    fun proceedToActivation() {
        val startArgs = DSOnboardingStartFragmentArgs(
            OnboardingProcess.DIGITAL_SIGNING_OB,
            DigitalSigningParams(
                args.signRef,
                args.signType
            ),
            args.backToDashboard
        )
        val navController = findNavController()
        val navOptions = DialogFactory.defaultNavOptions()
        navController.navigateTo(
            NavigationEvent.NavigateTo(navOptions, startArgs)
        )
    }

    /**
     * The listener is registered only while a NavController can be found.
     */
    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach {
            when (it) {
                "KEY_CHECK_PIN" -> {
                    if (findNavControllerOrNull() != null) {
                        setFragmentResultListener(
                            "KEY_CHECK_PIN"
                        ) { requestKey, bundle ->

                            if (bundle.getBoolean(PinVerifyFragment.PIN_LEFT_BUTTON_CLICK)) {
                                // The left button counts as a PIN failure and leaves the screen
                                // through handleBackPress.
                                viewModel.setAuthState(LocalAuthManager.AuthDetail.PIN_AUTHENTICATION_FAILED)
                                handleBackPress()

                            } else if (bundle.getString(PinVerifyFragment.PIN_ENTRY_STRING) != null) {
                                // Any non-null PIN string counts as success. A bundle with neither
                                // key set changes nothing.
                                viewModel.setAuthState(LocalAuthManager.AuthDetail.PIN_AUTHENTICATED)
                                proceedToActivation()
                            }
                            Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the "KEY_CHECK_PIN" listener and sets PIN_AUTHENTICATING before navigating, so the
     * PIN screen's result has a receiver once it is sent back.
     */
    private fun gotoPinEntry(
        isDsSigning: Boolean,
        isSignCertRenewal: Boolean
    ) {
        startFragmentResultListener(
            "KEY_CHECK_PIN"
        )
        viewModel.setAuthState(LocalAuthManager.AuthDetail.PIN_AUTHENTICATING)
        val navController = findNavController()
        // isDsSigning is passed as bioEnrollmentChanged and isSignCertRenewal as hasWeakBiometric.
        // fragmentResultApi makes the PIN screen answer through a fragment result.
        val pinArgs = PinVerifyFragmentArgs(
            purpose = "PURPOSE_CHECK_PIN",
            verifyDescText = getString(R.string.ds_pin_verify_text),
            fragmentResultApi = true,
            bioEnrollmentChanged = isDsSigning,
            hasWeakBiometric = isSignCertRenewal
        )
        navController.navigateTo(NavigationEvent.NavigateTo(args = pinArgs))
    }

    fun gotoExplainer(){
        // navigateSafe is also given the destination id R.id.dsExplainerFragment, along with the
        // default navigation options.
        findNavController().navigateSafe(
            DSWelcomeFragmentDirections.actionDSWelcomeFragmentToDSExplainerFragment(),
            R.id.dsExplainerFragment,
            DialogFactory.defaultNavOptions()
        )
    }

    /**
     * An empty override, so this screen does not set a system bar color.
     */
    override fun setSystemBarColor() {}

    companion object {

    }

}
