/*
 * Runs the certificate renewal registration step: authenticate the user, start renewal, then react
 * to the outcome. On start it reads the view model's authentication state and picks one of four
 * actions: launch the biometric prompt, open the PIN screen, start renewal, or navigate back. The
 * Compose content reads viewModel.state on each composition and either navigates to the terms
 * screen or shows a retry or error dialog. Dialog visibility and content live in two MutableState
 * fields that composition assigns, so showCustomDialog has an effect only after setContent has
 * composed once. The PIN screen returns its answer as a fragment result, and bioPrmptButtonPressed
 * lets only one biometric callback act; the state saver keeps that flag across state restoration.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import androidx.biometric.BiometricPrompt
import o.BiometricPromptLauncher
import common.BiometricBondLocalCrypto as BiometricSettings
import o.LocalAuthManager
import o.LocalAuthManager.AuthDetail.AUTHENTICATED
import o.LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED
import o.LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL
import o.LocalAuthManager.AuthDetail.NOT_AUTHENTICATED
import o.LocalAuthManager.AuthDetail.PIN_AUTHENTICATING
import timber.log.Timber
import common.DialogFactory as NavOptionsHelper
import common.NavigationEvent
import o.PinVerifier
import app.NdiApplication as ToastUtils
import common.ThemeProvider
import common.navigateSafely
import sg.zentanix.sp.R
import common.navigateTo
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.viewModel.CertRenewalProcessViewModel
import sg.zentanix.viewModel.CertRenewalProcessViewModel.OnboardingStatus.AR_ONBOARDING_FAIL_FATAL
import sg.zentanix.viewModel.CertRenewalProcessViewModel.OnboardingStatus.AR_ONBOARDING_INIT_SUCCESS
import sg.zentanix.viewModel.CertRenewalProcessViewModel.OnboardingStatus.AR_ONBOARDING_MAX_TRIES
import sg.zentanix.viewModel.CertRenewalProcessViewModel.OnboardingStatus.AR_ONBOARDING_NO_INTERNET

@AndroidEntryPoint
class CertRenewalRegistrationFragment : Hilt_CertRenewalRegistrationFragment() {

    /**
     * Stays null until the first composition assigns it, and showCustomDialog does nothing while
     * it is null. rememberSaveable keeps the visibility flag across configuration changes.
     */
    private var showDialog: MutableState<Boolean>? = null
    /**
     * Holds the current dialog content. showCustomDialog writes it, TitleTextPopUpDialog reads it,
     * and its dialogTag decides what the positive button does.
     */
    private var dialogState: MutableState<DialogState>? = null

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    @Inject
    lateinit var tokenDelinkStateFlow: StateFlow<Int>

    /**
     * Scoped to the certRenewDrawer navigation graph, so this state and the authentication state
     * are shared with other destinations in that graph and outlive this fragment's view.
     */
    private val viewModel: CertRenewalProcessViewModel by hiltNavGraphViewModels(R.id.certRenewDrawer)

    @Volatile
    var bioPrmptButtonPressed: Boolean = false

    override val fragmentId: Int
        get() = R.id.certRenewalRegistrationFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle instead of the ComposeView default of
            // disposing on window detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                val context = LocalContext.current
                val direction = LocalLayoutDirection.current
                // Builds Compose colors, typography and shapes from the hosting MDC theme so this
                // screen matches the View-based theme.
                val (colors, typography, shapes ) = createMdcTheme(
                    context = context,
                    layoutDirection = direction,
                )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context = context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {

                    // This runs on every recomposition, but rememberSaveable returns the same
                    // state object each time, so the assignment only refreshes the field
                    // reference.
                    showDialog = rememberSaveable { mutableStateOf(false) } // Control dialog visibility
                    showDialog?.apply visibility@{
                        dialogState = rememberDialogState(this)
                        dialogState?.apply {
                            TitleTextPopUpDialog(
                                title = value.dialogTitle,
                                bodyText = value.contentText,
                                show = this@visibility,
                                positiveButton = value.positiveText,
                                negativeButton = value.negativeText,
                                dismissOnClickOutside = value.dismissOnClickOutside,
                                debouncer = debouncer,
                            ) { popUpClickType ->
                                viewModel.resetState()
                                // viewModel.resetState() runs first for every click type. Positive
                                // retries or resets the app depending on the tag, negative leaves
                                // this screen, and any other click only resets.
                                when (popUpClickType) {
                                    // Handle positive button click
                                    is PopUpClickType.POSITIVE -> {
                                        // The tag is read from the current dialog content; a tag
                                        // not listed here makes the positive button do nothing
                                        // beyond the reset.
                                        when (this@apply.value.dialogTag) {
                                            PROCESS_FAIL_DIALOG_TAG,
                                            NO_NETWORK_DIALOG_TAG -> {
                                                // Both no-network and fatal-failure dialogs retry
                                                // the same renewal call.
                                                viewModel.startAuthRenewal()
                                            }

                                            PROCESS_ERROR_DIALOG_TAG_MAX_TRIES -> {
                                                // After max tries there is no retry, only a full
                                                // task reset.
                                                resetApp()
                                            }
                                        }
                                    }

                                    // Handle negative button click
                                    is PopUpClickType.NEGATIVE -> findNavController().navigateUp()

                                    else -> {}
                                }
                            }
                        }
                    }

                    // The state is read during composition, so every recomposition with a matching
                    // state repeats the branch. showCustomDialog ignores calls while a dialog is
                    // visible. Example: first == AR_ONBOARDING_NO_INTERNET shows the
                    // NO_NETWORK_DIALOG_TAG dialog; pressing positive calls resetState, then
                    // startAuthRenewal.
                    with(viewModel.state) {
                        when (this.first) {

                            AR_ONBOARDING_INIT_SUCCESS -> {
                                // Passes the AUTH_RENEWAL_OB process type and the view model's
                                // registration to the terms screen.
                                val navigateToTerms =
                                    CertRenewalRegistrationFragmentDirections.actionCertRenewalRegistrationFragmentToNDITermsFragment(
                                        OnboardingProcess.AUTH_RENEWAL_OB,
                                        viewModel.getRegistration()
                                    )
                                // Gives navigateSafely the target id R.id.ndiTermsFragment and
                                // right-in, left-out nav options.
                                findNavController().navigateSafely(
                                    navigateToTerms,
                                    R.id.ndiTermsFragment,
                                    NavOptionsHelper.rightInLeftOutNavOptions()
                                )
                            }

                            AR_ONBOARDING_NO_INTERNET -> {
                                showCustomDialog(
                                    title = getString(R.string.KingBhumibol),
                                    contentText = getString(R.string.NoInternetContent),
                                    positiveText = getString(R.string.OneinthousandNineHundredAndSeventySix),
                                    negativeText = getString(R.string.LiftedInTheatres),
                                    dismissOnClickOutside = false,
                                    dialogTag = NO_NETWORK_DIALOG_TAG
                                )
                            }

                            AR_ONBOARDING_FAIL_FATAL -> {
                                // this.second is inserted into the fatal error message, with a
                                // fixed code used when it is null.
                                showCustomDialog(
                                    title = getString(R.string.Error),
                                    contentText = getString(
                                        R.string.FatalError,
                                        this.second ?: "R100"
                                    ),
                                    positiveText = getString(R.string.OneinthousandNineHundredAndSeventySix),
                                    negativeText = getString(R.string.LiftedInTheatres),
                                    dismissOnClickOutside = false,
                                    dialogTag = PROCESS_FAIL_DIALOG_TAG
                                )
                            }

                            AR_ONBOARDING_MAX_TRIES -> {
                                // Same layout as the fatal dialog, but its positive label and tag
                                // differ, so positive resets the app instead of retrying.
                                showCustomDialog(
                                    title = getString(R.string.Error),
                                    contentText = getString(
                                        R.string.ErrorMaxTries,
                                        this.second ?: "N998"
                                    ),
                                    positiveText = getString(R.string.LupitaNyongo),
                                    negativeText = getString(R.string.LiftedInTheatres),
                                    dismissOnClickOutside = false,
                                    dialogTag = PROCESS_ERROR_DIALOG_TAG_MAX_TRIES,
                                )
                            }

                            else -> {}
                        }
                    }

                    // Swallows back presses, so the user leaves only through a dialog's negative
                    // button or an authentication outcome.
                    BackHandler(enabled = true) { }

                    // The loading screen is always composed; dialogs appear over it and navigation
                    // replaces it.
                    LargeScreenSupport { CertRenewalLoadingScreen() }

                }
            }
        }
    }

    /**
     * Runs each time the fragment starts, including on return from the PIN screen.
     * PIN_AUTHENTICATING falls into else, so nothing happens while the PIN result is pending.
     */
    override fun onStart() {
        super.onStart()
        with(viewModel) {
            when (getAuthenticationState()) {
                NOT_AUTHENTICATED -> gotoPinFingerprintEntry()
                AUTHENTICATED -> startAuthRenewal()
                AUTHENTICATION_CANCELLED,
                AUTHENTICATION_FAIL -> findNavController().navigateUp()

                else -> {}
            }
        }
    }

    /**
     * Only the PIN check key for AUTHENTICATION_REQUEST_CODE is handled; other registered keys are
     * skipped.
     */
    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach { requestKey: String ->
            when (requestKey) {
                PinVerifyFragment.getCheckPinRequestKey(AUTHENTICATION_REQUEST_CODE) ->
                    setFragmentResultListenerAndClear(
                        requestKey = requestKey
                    ) { _, bundle: Bundle ->
                        if (bundle.getBoolean("FRAGMENT_RESULT", false)) {
                            // A true "FRAGMENT_RESULT" marks the user authenticated before renewal
                            // starts, so a later onStart takes the AUTHENTICATED branch.
                            with(viewModel) {
                                setAuthenticationState(AUTHENTICATED)
                                startAuthRenewal()
                            }
                        } else {
                            // A false or missing result counts as failure. A later onStart sees
                            // AUTHENTICATION_FAIL and also navigates up.
                            with(viewModel) {
                                setAuthenticationState(AUTHENTICATION_FAIL)
                                findNavController().navigateUp()
                            }
                        }

                    }

            }
        }
    }

    // Build a custom alert dialog
    private fun showCustomDialog(
        title: String,
        contentText: String,
        positiveText: String,
        negativeText: String? = null,
        dismissOnClickOutside: Boolean = false,
        dialogTag: String
    ) {
        // Does nothing before composition or while a dialog is showing, so the first outcome's
        // dialog stays until dismissed. dialogState is written before visibility turns true, so
        // the dialog shows the new content.
        showDialog?.apply visibility@{
            if (!this.value) {
                DialogState(
                    dialogTitle = title,
                    contentText = contentText,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    dismissOnClickOutside = dismissOnClickOutside,
                    dialogTag = dialogTag
                ).apply {
                    dialogState?.value = this
                    this@visibility.value = true // Update dialog visibility
                }
            }
        }
    }

    /**
     * Uses the biometric prompt only when a PIN is set and biometrics can authenticate; otherwise
     * it goes to PIN entry.
     */
    private fun gotoPinFingerprintEntry() {
        with(requireActivity().application) {

            Timber.d("Debug -- %s (info) -- %s", "gotoPinFingerprintEntry", "start")

            // Reached when either check fails, for example when no PIN is set or biometrics cannot
            // authenticate.
            if (
                !PinVerifier.isPinSet(this) ||
                !BiometricPromptLauncher.canAuthenticate(this)
            ) {
                // The result of aAO_ is passed on as the hasWeakBiometric argument for the PIN
                // screen. aAw_ is called only when that result is true, after navigation has been
                // requested.
                if (BiometricSettings.aAO_(this).also { gotoPinEntry(goToBiometricCreateIfNeeded = it) }) {
                    BiometricSettings.aAw_(this)
                }
            } else {
                // Cleared before each launch so callbacks from this new prompt are not blocked by
                // an earlier prompt's flag.
                bioPrmptButtonPressed = false
                BiometricPromptLauncher.launchBiometricPrompt(
                    context = this,
                    fragment = this@CertRenewalRegistrationFragment,
                    title = null,
                    isDeviceCredentialAllowed = false,
                    localAuthManager = localAuthManager,
                    cryptoObject = null,
                    initializeCipherForDecryption = { b: BiometricPrompt.CryptoObject? ->
                        if (!bioPrmptButtonPressed) {
                            // Marked before any navigation so a second callback from the same
                            // prompt cannot start a second flow.
                            bioPrmptButtonPressed = true
                            // A null crypto object or null mac sends the user to plain PIN entry.
                            b?.mac
                                ?.apply {
                                    // Only a false result from aAz_ counts as success; true sends
                                    // the user to PIN entry with the biometric error flag.
                                    if (!BiometricSettings.aAz_(this@with, this)) {
                                        with(viewModel) {
                                            setAuthenticationState(AUTHENTICATED)
                                            startAuthRenewal()
                                        }
                                    } else
                                        gotoPinEntry(showBiometricError = true)
                                } ?: gotoPinEntry()
                        }
                    },
                    onBiometricPromptError = { errString: CharSequence, e: Throwable? ->
                        if (!bioPrmptButtonPressed) {
                            // The platform throws this when the key is invalidated, for example
                            // after biometric enrollment changes. The PIN screen then gets
                            // bioEnrollmentChanged = true.
                            if (e is KeyPermanentlyInvalidatedException) {
                                gotoPinEntry(showBiometricError = true)
                            } else {
                                // Other errors show the prompt's error text in a toast and fall
                                // back to PIN entry. This callback does not set the flag.
                                ToastUtils.showToast(
                                    "Biometrics: $errString",
                                    this@with,
                                    1
                                )
                                gotoPinEntry()
                            }
                        }
                    },
                    onUserCancel = {
                        with(viewModel) {
                            // Cancelling does not check the flag. It records the cancellation and
                            // leaves, and a later onStart would also navigate up.
                            setAuthenticationState(AUTHENTICATION_CANCELLED)
                            findNavController().navigateUp()
                        }
                    },
                    onForgot = {
                        if (!bioPrmptButtonPressed) {
                            // Forgot is treated like a handled callback and falls back to PIN
                            // entry.
                            bioPrmptButtonPressed = true
                            gotoPinEntry()
                        }
                    }
                )

            }

        }
    }
    private fun gotoPinEntry(
        showBiometricError : Boolean = false,
        goToBiometricCreateIfNeeded : Boolean = false
    ) {
        // The state is set first so onStart ignores this fragment while the PIN screen is open.
        with(viewModel) { setAuthenticationState(PIN_AUTHENTICATING) }
        // The listener is registered before navigating so the PIN result is not missed.
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(AUTHENTICATION_REQUEST_CODE))
        // Requests a PIN check tagged with AUTHENTICATION_REQUEST_CODE; the two flags are passed
        // on as bioEnrollmentChanged and hasWeakBiometric.
        findNavController().navigateTo(
            NavigationEvent.NavigateTo(
                args = PinVerifyFragmentArgs(
                    purpose = "PURPOSE_CHECK_PIN",
                    verifyText = null,
                    verifyDescText = getString(R.string.pinnumber),
                    requestCode = AUTHENTICATION_REQUEST_CODE,
                    fragmentResultApi = true,
                    updateLastAuth = false,
                    bioEnrollmentChanged = showBiometricError,
                    hasWeakBiometric = goToBiometricCreateIfNeeded
                )
            )
        )
    }
    /**
     * Resets the task with custom animations and pops certRenewDrawer inclusively, removing the
     * renewal graph and its scoped view model from the back stack.
     */
    private fun resetApp(){
        findNavController().navigateTo(
            NavigationEvent.TaskReset(
                NavOptionsHelper.buildUponRightInLeftOutNavOptions {
                    anim {
                        enter = R.anim.pop_top_enter_custom
                        exit = android.R.anim.fade_out
                        popEnter = R.anim.pop_bottom_exit_custom
                        popExit = android.R.anim.fade_out
                    }
                    popUpTo(R.id.certRenewDrawer){
                        inclusive = true
                    }
                }
            )
        )
    }

    companion object {
        /**
         * Reuses this fragment's destination id, so the PIN request key is specific to this
         * screen.
         */
        private val AUTHENTICATION_REQUEST_CODE = R.id.certRenewalRegistrationFragment
        /**
         * The three tags are compared in the dialog click handler to choose the positive-button
         * action.
         */
        private const val NO_NETWORK_DIALOG_TAG = "NO_NETWORK_DIALOG_TAG"
        private const val PROCESS_FAIL_DIALOG_TAG = "PROCESS_FAIL_DIALOG_TAG"
        private const val PROCESS_ERROR_DIALOG_TAG_MAX_TRIES = "PROCESS_ERROR_DIALOG_TAG_MAX_TRIES"
    }
}
