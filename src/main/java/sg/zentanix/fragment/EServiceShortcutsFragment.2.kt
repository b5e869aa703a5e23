package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.AccessibilityUtils
import common.BiometricCapability
import common.BiometricKeyStore
import common.BiometricPromptHelper
import common.BrowserUtils
import sg.zentanix.sp.R as CoreR
import common.EServiceAnalyticsActions
import common.EServiceHelper
import common.ErrorReporter
import common.InHumanClickDetectorUseCase
import common.ListenerRegistry
import o.LocalAuthManager
import o.LocalAuthManager.AuthDetail
import common.LoginMode
import common.NavDirection
import common.NavigationUtil
import common.ThemeUtils
import common.fillSystemBars
import common.findNavControllerOrNull
import common.formatErrorMessage
import common.navigateTo
import common.trackEvent
import common.trackLabeledEvent
import common.trackSimpleEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.components.screens.LocalAuthenticationLoadingScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.EServiceShortcutState
import sg.zentanix.model.EServiceShortcutState.*
import sg.zentanix.viewModel.EServiceShortcutsFragmentViewModel

@AndroidEntryPoint
class EServiceShortcutsFragment : Hilt_EServiceShortcutsFragment() {

    internal val viewModel: EServiceShortcutsFragmentViewModel by viewModels()
    val args: EServiceShortcutsFragmentArgs by navArgs()
    override val fragmentId: Int get() = R.id.eServiceShortcutsFragment

    @Inject
    lateinit var networkStateFlow: StateFlow<Boolean>

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    @Inject
    lateinit var inHumanClickDetectorUseCase: InHumanClickDetectorUseCase

    var browserChecked = false
    var shownRedirectNoticeBefore = false
    var askedForPin = false
    // guards against handling more than one biometric prompt callback
    @Volatile
    var bioPrmptButtonPressed = false
    internal var showDialog: MutableState<Boolean>? = null
    internal var dialogState: MutableState<DialogState>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the status bar to the surface colour before any view exists.
        ThemeUtils.setStatusBarColor(requireContext(), requireActivity().window, CoreR.attr.colorSurface)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext())
            .apply {
                // Dispose the Composition when viewLifecycleOwner is destroyed
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    val context = LocalContext.current
                    val layoutDirection = LocalLayoutDirection.current
                    val (colors, typography, shapes) = createMdcTheme(
                        context = context,
                        layoutDirection = layoutDirection,
                    )
                    SpmCdiThemeFromMdcAdapter(
                        ThemeUtils.provideTheme(context),
                        colors = colors,
                        typography = typography,
                        shapes = shapes
                    ) {
                        // The fields point at the remembered states, so the dialog helpers outside
                        // composition write into the same objects the UI reads.
                        showDialog = remember { mutableStateOf(false) }
                        dialogState = remember { mutableStateOf(DialogState()) }
                        // The flow is remembered so that recomposition does not collect a new one.
                        // A null value renders nothing.
                        val pairStateLiveData =
                            remember { viewModel.pairState }.collectAsState().value
                        pairStateLiveData?.let { pairState ->
                            EServiceShortcutScreen(pairState)
                        }
                    }
                }
            }

    @Composable
    internal fun EServiceShortcutScreen(pairState: Pair<EServiceShortcutState, String?>?) {
        val redirectingMsg: String = stringResource(R.string.loading_redirecting)
        val loadingMsg: String = stringResource(R.string.loading_please_wait)
        val loadingMessage = remember { mutableStateOf(loadingMsg) }

        // The two blocked states get the blocked screen. Every other value, including a null
        // state, goes through the dialogs and loading screens below.
        if (!arrayOf(
                ACCESS_BLOCKED_SECURITY_PREFERENCES,
                ACCESS_BLOCKED_SAFEGUARD
            ).contains(pairState?.first)
        ) {
            // This runs again on every recomposition with the current state. Repeated dialogs are
            // held off only by the showDialog check in showCustomDialog.
            when (pairState?.first) {
                SHOW_MAINTENANCE_MESSAGE -> {
                    showMaintenanceNotice()
                    unregisterListeners()
                }
                PROCESS_API_FAIL -> errorDialogApi(pairState?.second)
                PROCESS_SUCCESS -> {
                    // The security preference redirect always shows its own notice, even when the
                    // user asked not to see redirect notices.
                    if (args.redirectType == EServiceRedirectType.PortalSecurityPref) {
                        // show redirection notice for SP Portal security Preference
                        showRedirectNoticeForSpPortalSecurityPref()
                    } else if (sharedPreferences.getBoolean(
                            "DO_NOT_SHOW_E_SERVICE_REDIRECT",
                            false
                        )
                    ) {
                        // user indicated to NOT be shown redirect notice again
                        tryOpenEServiceWebpage(viewModel.browserUrl())
                    } else if (!shownRedirectNoticeBefore) {
                        // When the notice was already shown and the preference is off, nothing is
                        // opened here.
                        showRedirectNotice()
                    }
                    // Listeners are unregistered for every success path, whichever notice is
                    // taken.
                    unregisterListeners()
                }
                REDIRECTING, REDIRECTED -> {
                    // show loading message
                    loadingMessage.value = redirectingMsg
                    // The delay of 0 makes the new message be announced right away.
                    AccessibilityUtils.announceForAccessibility(requireView(), loadingMessage.value, 0L)
                }
                NOT_STARTED, VERIFYING -> {
                    loadingMessage.value = loadingMsg
                    AccessibilityUtils.announceForAccessibility(requireView(), loadingMessage.value, 0L)
                }
                // A missing browser URL is shown as the fixed code B099.
                NO_BROWSER_URL -> errorDialogFatal("B099")
                NO_NETWORK, BROWSER_NO_INTERNET -> noNetworkDialog()
                KILL_SWITCH_ON -> eServiceKillSwitchDialog()
                // The keystore reset dialog uses the same tag as the fatal cancel dialog.
                PROCESS_FAIL_FATAL_RESET -> errorDialogFatalReset(pairState?.second)
                // A null code is passed on as an empty string, since this dialog needs a non-null
                // code.
                NCA_CERT_REVOKED -> invalidAccountDialog(
                    pairState?.second ?: ""
                )
                else -> errorDialogFatal(pairState?.second)
            }

            // Only AUTHENTICATED shows the animated loading screen with the current message. Any
            // other auth state shows the local authentication screen.
            val authBlocked = viewModel.currentAuthDetail()

            if (authBlocked == AuthDetail.AUTHENTICATED) {
                IndeterminateLoadingScreen(
                    modifier = Modifier.fillSystemBars(),
                    animationRes = R.raw.loading_animation,
                    animationSize = dimensionResource(CoreR.dimen.loading_animation_size),
                    message = loadingMessage.value,
                )
            } else {
                LocalAuthenticationLoadingScreen(modifier = Modifier.fillSystemBars())
            }

        } else {
            val message: String = when (pairState?.first) {
                ACCESS_BLOCKED_SECURITY_PREFERENCES -> stringResource(
                    R.string.authentication_home_blocked_payload_403_message,
                    pairState?.second ?: "403"
                )
                else -> stringResource(
                    R.string.authentication_home_blocked_payload_message,
                    pairState?.second ?: "403"
                )
            }
            OverseasBlockedScreen(
                titleRes = R.string.access_blocked_title,
                msg = message,
                debouncer = getDebouncer(),
                onBtnClick = {
                    navigateTo(
                        findNavController(),
                        NavDirection.InternalBrowser(
                            navOptions = NavigationUtil.buildNavOptions { },
                            eService = EServiceHelper.getSystemSettingsEServiceItem(
                                requireContext()
                            ),
                            redirectType = EServiceRedirectType.PortalSecurityPref
                        )
                    )
                    analytics.trackLabeledEvent("misc", "event", "tap_security_preferences_on_blocked")
                },
                onNavigationButtonClick = {
                    finishFragment()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (BrowserUtils.isBrowserInstalled(requireActivity())) {
            // While a BROWSER_CHECK result is pending, the PIN check is left to that listener, so
            // it is not started twice. If the listener set is null the comparison is null, not
            // false, and nothing starts here.
            if (fragmentResultListeners?.contains("BROWSER_CHECK") == false) {
                pinCheckIfNeeded()
            }
        } else if (!browserChecked) {
            browserChecked = true
            analytics.trackSimpleEvent("webbrowser_not_installed")
            goToNoBrowser()
        }
    }

    internal fun pinCheckIfNeeded() {
        if (!askedForPin) {
            // askedForPin set inside method
            gotoPinFingerprintEntry()
        } else {
            // show the redirection notice again once redirected
            val pairState = viewModel.currentPairState()
            // Once authentication has already been asked for, only a REDIRECTED state brings the
            // notice back.
            if (pairState?.first == EServiceShortcutState.REDIRECTED) {
                showRedirectNotice()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val authBlocked = viewModel.currentAuthDetail()
        when (authBlocked) {
            // Whenever the screen starts while the state is still NOT_AUTHENTICATED, the prompt is
            // shown again.
            AuthDetail.NOT_AUTHENTICATED -> gotoPinFingerprintEntry()
            else -> {
                /* do nothing */
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? ListenerRegistry)?.registerListeners()
    }

    override fun onStop() {
        super.onStop()
        // Finished outcomes are reset to NOT_REQUIRED_YET so that coming back to this screen does
        // not reuse a stale result. NOT_AUTHENTICATED and PIN_AUTHENTICATING are kept so that a
        // pending prompt or PIN result is still handled.
        when (viewModel.currentAuthDetail()) {
            AuthDetail.AUTHENTICATED, AuthDetail.AUTHENTICATION_FAIL, AuthDetail.AUTHENTICATION_CANCELLED -> {
                // reset the auth state
                viewModel.setAuthDetail(AuthDetail.NOT_REQUIRED_YET)
            }
            AuthDetail.NOT_AUTHENTICATED, AuthDetail.PIN_AUTHENTICATING -> {
                // nothing to do
            }
            else -> { // NOT_REQUIRED_YET
                // nothing to do
            }
        }
    }

    private fun unregisterListeners() {
        (activity as? ListenerRegistry)?.unregisterListeners()
    }

    internal fun tryOpenEServiceWebpage(browserUrl: String) {
        val pairState = viewModel.currentPairState()
        // The browser is launched unless the state is REDIRECTED. Once a browser check has
        // happened, it is launched even then.
        if (pairState?.first != EServiceShortcutState.REDIRECTED ||
            browserChecked
        ) {
            // hands the view model to its dispatch stub before the browser launch
            EServiceShortcutsFragmentViewModel.dispatch(
                arrayOf<Any?>(viewModel),
                396819898,
                -396819898,
                System.identityHashCode(viewModel)
            )
            val status = EServiceHelper.launchBrowser(
                url = browserUrl,
                callingFragment = this@EServiceShortcutsFragment
            )
            // Only these statuses are handled. Any other value leaves the screen as it is.
            when (status) {
                "B099", "W001" -> {
                    // These codes are shown with the journey trace id added.
                    errorDialogFatal(
                        EServiceShortcutsFragmentViewModel.formatErrorCode(
                            journeyId = viewModel.traceId(),
                            errorCode = status
                        )
                    )
                }
                "W002" -> {
                    // can trigger the no_browser page
                    browserChecked = true
                    // W002 marks the browser as checked before leaving, so the REDIRECTED gate
                    // above lets a later attempt through.
                    goToNoBrowser()
                    return
                }
                "LAUNCH_BROWSER_SUCCESS" -> {
                    analytics.trackEvent(
                        "eservice",
                        EServiceAnalyticsActions.launchSuccess(args.eServiceItem.eServiceId)
                    )
                    // A successful launch closes this flow.
                    finishFragment()
                    return
                }
            }
        }
    }

    private fun showCustomDialog(
        dialogTitle: String,
        contentText: String,
        positiveText: String?,
        neutralText: String? = null,
        negativeText: String? = null,
        ownFragmentTag: String
    ) {
        // A dialog is only set up while none is showing. A second request is dropped, not queued.
        // Before setContent has run both states are null and nothing is shown.
        if (showDialog?.value == false) {
            dialogState?.value = DialogState(
                mTitle = dialogTitle,
                mMessage = contentText,
                posButtonText = positiveText,
                negButtonText = negativeText,
                neutralButtonText = neutralText,
                fragmentTag = ownFragmentTag
            )
            showDialog?.value = true
        }
    }

    // general user cancelled procedure
    internal fun userCancelled() {
        analytics.trackEvent("eservice", EServiceAnalyticsActions.userCancelled(args.eServiceItem.eServiceId))
        unregisterListeners()
    }

    /**
     * Finishes the activity when the args ask for it, otherwise pops this flow off the back stack.
     */
    internal fun finishFragment() {
        if (args.finishActivity) {
            // Used when the flow should close its activity instead of returning to an earlier
            // screen.
            NavigationUtil.finishActivity(requireActivity())
        } else {
            // Pops up to and including the shortcuts graph, removing the whole flow.
            findNavController().popBackStack(R.id.eServiceShortcutsNavGraph, true)
        }
    }

    private fun showRedirectNotice() {
        showCustomDialog(
            dialogTitle = getString(R.string.e_service_redirect_dialog_title),
            contentText = getString(R.string.e_service_redirect_dialog_message),
            positiveText = getString(R.string.e_service_redirect_pos_button),
            neutralText = getString(R.string.btn_cancel),
            negativeText = getString(R.string.e_service_redirect_neg_button),
            ownFragmentTag = "REDIRECT_DIALOG_TAG"
        )
        // Set even when showCustomDialog dropped the request because another dialog was showing.
        shownRedirectNoticeBefore = true
    }

    private fun showRedirectNoticeForSpPortalSecurityPref() {
        // EServiceRedirectType.PortalSecurityPref
        showCustomDialog(
            dialogTitle = getString(R.string.e_service_redirect_portal_security_pref_dialog_title),
            contentText = getString(R.string.e_service_redirect_dialog_message),
            positiveText = getString(R.string.btn_proceed),
            neutralText = null,
            negativeText = getString(R.string.btn_cancel),
            ownFragmentTag = "SP_PORTAL_SECURITY_PREF_TAG"
        )
    }

    private fun showMaintenanceNotice() {
        // A blank eService name falls back to the generic name.
        val eServiceName = args.eServiceItem.eServiceName.ifBlank {
            getString(R.string.e_service_generic_name)
        }
        val msgHeader = getString(R.string.e_service_redirect_maintenance_dialog_header)
        val msgBody = getString(
            R.string.e_service_redirect_maintenance_dialog_message,
            eServiceName
        )
        val posButton = getString(R.string.btn_proceed)
        val negButton = getString(R.string.btn_cancel)
        showCustomDialog(
            dialogTitle = msgHeader,
            contentText = msgBody,
            positiveText = posButton,
            neutralText = null,
            negativeText = negButton,
            ownFragmentTag = "MAINTENANCE_DIALOG_TAG"
        )
    }

    private fun noNetworkDialog() {
        showCustomDialog(
            dialogTitle = getString(R.string.no_connection_text),
            contentText = getString(R.string.no_connection_retry),
            positiveText = getString(R.string.btn_retry),
            negativeText = getString(R.string.btn_cancel),
            ownFragmentTag = "NO_NETWORK_DIALOG_TAG"
        )
    }

    private fun errorDialogApi(errorCode: String?) {
        //EserviceId
        val spHomeViewHistoryId = "SP_HOME_VIEW_TRANSACTION_HISTORY"
        val spHomeUpdateProfileId = "SP_HOME_UPDATE_PROFILE"
        // generic error dialog
        val displayedErrorCode = if (errorCode.isNullOrBlank())
            EServiceShortcutsFragmentViewModel.formatErrorCode(
                journeyId = viewModel.traceId(),
                errorCode = "T999"
            ) else errorCode
        val msgHeader = getString(R.string.e_service_error_dialog_header)
        // The two SP Home eServices get their own failure texts. All others use the generic
        // message with the service name.
        val reasonString = when (args.eServiceItem.eServiceId) {
            spHomeViewHistoryId ->
                getString(
                    R.string.common_tx_history_api_failure_reason,
                    displayedErrorCode
                )

            spHomeUpdateProfileId ->
                getString(R.string.e_service_update_profile_error, displayedErrorCode)

            else -> {
                val serviceName =
                    args.eServiceItem.eServiceName
                        .ifBlank { getString(R.string.e_service_generic_name) }
                getString(
                    R.string.e_service_error_dialog_message,
                    serviceName,
                    displayedErrorCode
                )
            }
        }
        val posButton = getString(R.string.btn_retry)
        val negButton = getString(R.string.btn_cancel)
        showCustomDialog(
            dialogTitle = msgHeader,
            contentText = reasonString,
            positiveText = posButton,
            neutralText = null,
            negativeText = negButton,
            ownFragmentTag = "ERROR_DIALOG_TAG"
        )
    }

    private fun errorDialogFatal(errorCode: String?) {
        // generic fatal dialog
        val displayedErrorCode = if (errorCode.isNullOrBlank())
            EServiceShortcutsFragmentViewModel.formatErrorCode(
                journeyId = viewModel.traceId(),
                errorCode = "T999"
            ) else errorCode
        val msgHeader = getString(R.string.error_dialog_header)
        val reasonString = getString(
            R.string.error_dialog_generic_0_message,
            displayedErrorCode
        )
        val posButton = getString(R.string.btn_cancel)
        showCustomDialog(
            dialogTitle = msgHeader,
            contentText = reasonString,
            positiveText = posButton,
            negativeText = null,
            ownFragmentTag = "ERROR_DIALOG_CANCEL_TAG"
        )
    }
    private fun errorDialogFatalReset(errorCode: String?) {
        // generic fatal dialog
        val displayedErrorCode = if (errorCode.isNullOrBlank())
            EServiceShortcutsFragmentViewModel.formatErrorCode(
                journeyId = viewModel.traceId(),
                errorCode = "T999"
            ) else errorCode
        val msgHeader = getString(R.string.authentication_keystore_corruption_title)
        val reasonString = formatErrorMessage(
            getString(R.string.authentication_keystore_corruption_error_code),
            displayedErrorCode
        )
        val posButton = getString(R.string.btn_reset)
        showCustomDialog(
            dialogTitle = msgHeader,
            contentText = reasonString,
            positiveText = posButton,
            negativeText = null,
            ownFragmentTag = "ERROR_DIALOG_CANCEL_TAG"
        )
    }

    private fun invalidAccountDialog(errorCode: String) {
        val msgHeader = getString(R.string.result_failure_invalid_account_title)
        val reasonString = getString(
            R.string.result_failure_invalid_account_error_code,
            errorCode
        )
        val posButton = getString(R.string.result_failure_invalid_account_button)
        showCustomDialog(
            dialogTitle = msgHeader,
            contentText = reasonString,
            positiveText = posButton,
            negativeText = null,
            ownFragmentTag = "NCA_CERT_REVOKED_TAG"
        )
    }
    private fun eServiceKillSwitchDialog() {
        val content = getString(R.string.e_services_kill_switch_message)
        val title = getString(R.string.e_services_kill_switch_title)
        val posBtn = getString(R.string.btn_reset)
        showCustomDialog(
            dialogTitle = title,
            contentText = content,
            positiveText = posBtn,
            negativeText = null,
            ownFragmentTag = "ESERVICE_KILLSWITCH_DIAG_FRAG_TAG"
        )
    }

    // prompts for biometrics when they can be used, otherwise for the PIN
    private fun gotoPinFingerprintEntry() {
        // This is set before any prompt so that onStart can tell authentication is still
        // outstanding.
        viewModel.setAuthDetail(AuthDetail.NOT_AUTHENTICATED)
        val application = requireActivity().application
        val canUseBiometrics = BiometricCapability.isHardwareAvailable(application) &&
                BiometricPromptHelper.canAuthenticate(application)
        // Without usable biometrics this goes straight to PIN entry. The result of aAO_ is passed
        // on as hasWeakBiometric, and aAw_ runs only when that result is true.
        if (!canUseBiometrics) {
            val biometricKeyInvalidated = BiometricKeyStore.aAO_(application)
            gotoPinEntry(
                bioEnrollmentChanged = false,
                hasWeakBiometric = biometricKeyInvalidated
            )
            if (!biometricKeyInvalidated) {
                return
            }
            BiometricKeyStore.aAw_(application)
            return
        }
        // Reset before every prompt so that a guard set by an earlier prompt cannot block the
        // callbacks of this one.
        bioPrmptButtonPressed = false
        BiometricPromptHelper.showBiometricPrompt(
            application = application,
            fragment = this,
            description = null,
            allowDeviceCredential = false,
            localAuthManager = localAuthManager,
            negativeButtonText = null,
            onSuccess = {
                if (!bioPrmptButtonPressed) {
                    bioPrmptButtonPressed = true
                    val mac = it?.mac
                    // A success callback with no mac still falls back to PIN entry rather than
                    // logging in.
                    mac?.let { authMac ->
                        val biometricKeyInvalidated = BiometricKeyStore.aAz_(
                            application,
                            authMac
                        )
                        // When aAz_ returns true, the user is sent to PIN entry with
                        // bioEnrollmentChanged set instead of logging in with biometrics.
                        if (!biometricKeyInvalidated) {
                            viewModel.setAuthDetail(AuthDetail.AUTHENTICATED)
                            eserviceLogin(LoginMode.Biometrics)
                        } else {
                            // prompt normal PIN entry
                            gotoPinEntry(
                                bioEnrollmentChanged = true,
                                hasWeakBiometric = false
                            )
                        }
                    } ?: gotoPinEntry(
                        bioEnrollmentChanged = false,
                        hasWeakBiometric = false
                    )
                }
            },
            onError = { errString, exception ->
                if (!bioPrmptButtonPressed) {
                    // The platform throws this when a keystore key has been permanently
                    // invalidated. The PIN screen is told the enrollment changed, and other errors
                    // are reported before falling back to PIN.
                    if (exception is KeyPermanentlyInvalidatedException) {
                        // prompt normal PIN entry
                        gotoPinEntry(
                            bioEnrollmentChanged = true,
                            hasWeakBiometric = false
                        )
                    } else {
                        // Unexpected biometric errors are reported before PIN entry is used.
                        ErrorReporter.report(
                            "Biometrics: $errString",
                            application = application,
                            type = 1
                        )
                        // prompt normal PIN entry
                        gotoPinEntry(
                            bioEnrollmentChanged = false,
                            hasWeakBiometric = false
                        )
                    }
                }
            },
            canceledAction = {
                viewModel.setAuthDetail(AuthDetail.AUTHENTICATION_CANCELLED)
                userCancelled()
                finishFragment()
            },
            failedAction = {
                if (!bioPrmptButtonPressed) {
                    bioPrmptButtonPressed = true
                    // prompt normal PIN entry
                    gotoPinEntry(
                        bioEnrollmentChanged = false,
                        hasWeakBiometric = false
                    )
                }
            }
        )
    }

    private fun gotoPinEntry(
        bioEnrollmentChanged: Boolean = false,
        hasWeakBiometric: Boolean = false
    ) {
        // Set once and never cleared, so later PIN checks re-show the redirect notice instead of
        // prompting again.
        if (!askedForPin) {
            askedForPin = true
        }
        // PIN_AUTHENTICATING is left alone by onStop, so the PIN result is still handled after
        // this fragment was stopped behind the PIN screen.
        viewModel.setAuthDetail(AuthDetail.PIN_AUTHENTICATING)
        // The result key is registered before navigating, so the PIN screen's result has a
        // listener when this fragment comes back.
        startFragmentResultListener("KEY_CHECK_PIN")
        val navController = findNavController()
        val args = PinVerifyFragmentArgs(
            authPurpose = "PURPOSE_CHECK_PIN",
            subtitle = null,
            title = getString(R.string.e_service_header),
            showBackButton = true,
            isFromAuth = false,
            bioEnrollmentChanged = bioEnrollmentChanged,
            hasWeakBiometric = hasWeakBiometric,
            isFromEService = true
        )
        navigateTo(
            navController,
            NavDirection.PinVerify(args = args)
        )
    }

    internal fun eserviceLogin(loginMode: LoginMode) {
        // A biometric login also counts as having asked, so pinCheckIfNeeded does not prompt
        // again.
        if (!askedForPin) {
            askedForPin = true
        }
        analytics.trackEvent(
            eventCategory = "eservice",
            eventAction = EServiceAnalyticsActions.login(args.eServiceItem.eServiceId)
        )
        // The view model's state updates drive the screen from here.
        viewModel.startEServiceLogin(
            items = args.eServiceItem,
            loginMode = loginMode
        )
    }

    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach {
            if (it == "BROWSER_CHECK") {
                val currentFragmentId = getFragmentId()
                val navController = findNavControllerOrNull(this@EServiceShortcutsFragment)
                if (navController != null) {
                    setFragmentResultListener("BROWSER_CHECK") { requestKey, _ ->
                        if (navController.currentDestination?.id == currentFragmentId) {
                            clearFragmentResult(requestKey)
                            pinCheckIfNeeded()
                        }
                    }
                }
            } else if (it == "KEY_CHECK_PIN") {
                val currentFragmentId = getFragmentId()
                val navController = findNavControllerOrNull(this@EServiceShortcutsFragment)
                if (navController != null) {
                    setFragmentResultListener("KEY_CHECK_PIN") { requestKey, bundle ->
                        if (navController.currentDestination?.id == currentFragmentId) {
                            clearFragmentResult(requestKey)
                            // The outcome is read as a boolean under the request key itself. A
                            // missing entry reads as false and is treated as a failed PIN, which
                            // closes the flow.
                            if (bundle.getBoolean(requestKey)) {
                                viewModel.setAuthDetail(AuthDetail.AUTHENTICATED)
                                eserviceLogin(LoginMode.Pin)
                            } else {
                                viewModel.setAuthDetail(AuthDetail.AUTHENTICATION_FAIL)
                                finishFragment()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun goToNoBrowser() {
        // The listener is registered before leaving, so returning from the no-browser screen
        // resumes the PIN check.
        startFragmentResultListener("BROWSER_CHECK")
        val navController = findNavController()
        val args = NoBrowserFragmentArgs(
            numberOfBackSteps = 1,
            shouldFinish = true
        )
        navigateTo(
            navController,
            NavDirection.NoBrowser(args = args)
        )
    }

    companion object
}
