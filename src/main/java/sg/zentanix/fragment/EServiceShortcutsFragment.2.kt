/*
 * Hosts a Compose screen that opens an e-service shortcut: it first asks for local authentication,
 * by biometrics or else a PIN screen, then starts the e-service login, and finally shows a
 * redirect notice or opens the e-service in a browser. The view model holds a pair of state and
 * optional detail text, and EServiceShortcutsFragmentContent renders it through
 * EServiceShortcutScreen. That screen turns each state into a dialog, an accessibility
 * announcement or one of three screens. The fragment's own flags and the view model's AuthDetail
 * decide when the prompt is shown again across onStart, onStop and navigation. Fragment-result
 * listeners bring control back from the PIN screen and the no-browser screen.
 */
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
import androidx.navigation.navOptions
import o.BiometricPromptLauncher
import common.BiometricBondLocalCrypto as BiometricKeyStore
import common.HyperlinkHandler
import sg.zentanix.sp.R as CoreR
import common.EServiceAnalyticsActions
import o.BrowserLaunchRouter
import app.NdiApplication
import o.HumanClickDetectorUseCase
import common.ListenerRegistry
import o.LocalAuthManager
import o.LocalAuthManager.AuthDetail
import common.LoginMode
import common.NavigationEvent
import common.ThemeProvider
import common.fillSystemBars
import common.findNavControllerOrNull
import common.navigateTo
import common.trackEvent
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

    /**
     * Scoped to this fragment by viewModels(), so the pair state and AuthDetail it holds outlive
     * configuration changes, unlike the plain var flags below.
     */
    internal val viewModel: EServiceShortcutsFragmentViewModel by viewModels()
    /**
     * Read lazily from the fragment arguments; eServiceItem, redirectType and finishActivity steer
     * analytics, the choice of dialog and how the flow ends.
     */
    val args: EServiceShortcutsFragmentArgs by navArgs()
    /**
     * The result listeners compare this id with the nav controller's current destination, so they
     * only act while this screen is on top.
     */
    override val fragmentId: Int get() = R.id.eServiceShortcutsFragment

    @Inject
    lateinit var networkStateFlow: StateFlow<Boolean>

    /**
     * Passed straight to BiometricPromptLauncher.authenticate in gotoPinFingerprintEntry.
     */
    @Inject
    lateinit var localAuthManager: LocalAuthManager

    @Inject
    lateinit var inHumanClickDetectorUseCase: HumanClickDetectorUseCase

    /**
     * Set to true once the flow goes to the no-browser page. onViewCreated then does not navigate
     * there again, and tryOpenEServiceWebpage may launch even in the REDIRECTED state.
     */
    var browserChecked = false
    /**
     * Set by showRedirectNotice, so later recompositions in PROCESS_SUCCESS do not raise the
     * notice again.
     */
    var shownRedirectNoticeBefore = false
    /**
     * Becomes true in gotoPinEntry or eserviceLogin. After that, pinCheckIfNeeded no longer
     * prompts and only shows the redirect notice again when the state is REDIRECTED.
     */
    var askedForPin = false
    /**
     * Lets onStart tell a restart after onStop apart from the first start, which onViewCreated
     * already handles.
     */
    private var stoppedSinceLastStart = false
    // guards against handling more than one biometric prompt callback
    @Volatile
    var bioPrmptButtonPressed = false
    /**
     * Stays null until the composable content assigns it. showCustomDialog only writes when this
     * holds false, so while it is null or true a new dialog request is dropped.
     */
    internal var showDialog: MutableState<Boolean>? = null
    /**
     * The single dialog slot. It is overwritten only together with showDialog being set to true,
     * so an open dialog keeps its content.
     */
    internal var dialogState: MutableState<DialogState>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paints the window with colorSurface before any view exists, so the system bars match the
        // Compose screen.
        ThemeProvider.applyWindowColor(requireContext(), requireActivity().window, CoreR.color.colorSurface)
    }

    /**
     * Returns a ComposeView instead of inflating a layout; the whole UI, dialogs included, is
     * drawn in Compose.
     */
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
                    // createMdcTheme reads the context's Material Components theme attributes and
                    // returns colors, typography and shapes, which are destructured here to feed
                    // the Compose theme below.
                    val (colors, typography, shapes) = createMdcTheme(
                        context = context,
                        layoutDirection = layoutDirection,
                    )
                    // The dark or light choice comes from ThemeProvider rather than from the
                    // system setting alone.
                    SpmCdiThemeFromMdcAdapter(
                        ThemeProvider.isDarkTheme(context),
                        colors = colors,
                        typography = typography,
                        shapes = shapes
                    ) {
                        // The screen with its dialogs (their states kept on this fragment).
                        EServiceShortcutsFragmentContent(this@EServiceShortcutsFragment)
                    }
                }
            }

    /**
     * The when block runs during composition, so each recomposition with the same state calls its
     * branch again. Repeated dialogs are held back only by showCustomDialog's showDialog check
     * and, for the redirect notice, by shownRedirectNoticeBefore. The trailing part picks which
     * screen to draw.
     */
    @Composable
    internal fun EServiceShortcutScreen(pairState: Pair<EServiceShortcutState, String?>?) {
        val redirectingMsg: String = stringResource(R.string.loading_redirecting)
        val loadingMsg: String = stringResource(R.string.loading_please_wait)
        // Remembered across recompositions; it starts with the please-wait text and is switched by
        // the loading states below.
        val loadingMessage = remember { mutableStateOf(loadingMsg) }

        // Only the two ACCESS_BLOCKED states go to the blocked screen. A null pairState passes
        // this test, reaches the when's else branch and shows the fatal dialog with a formatted
        // T999 code, because its second value is null.
        if (!arrayOf(
                ACCESS_BLOCKED_SECURITY_PREFERENCES,
                ACCESS_BLOCKED_SAFEGUARD
            ).contains(pairState?.first)
        ) {
            when (pairState?.first) {
                // The maintenance notice also unregisters the activity listeners, as
                // PROCESS_SUCCESS does.
                SHOW_MAINTENANCE_MESSAGE -> {
                    showMaintenanceNotice()
                    unregisterListeners()
                }
                // Here the pair's second value is the error code; when it is null or blank,
                // errorDialogApi substitutes a formatted T999.
                PROCESS_API_FAIL -> errorDialogApi(pairState?.second)
                // The portal security preference redirect type always gets its own notice.
                // Otherwise the saved "do not show" preference opens the URL at once, and if it is
                // not set the redirect notice appears only once. All three paths unregister the
                // listeners.
                PROCESS_SUCCESS -> {
                    if (args.redirectType == EServiceRedirectType.PortalSecurityPref) {
                        // show redirection notice for SP Portal security Preference
                        showRedirectNoticeForSpPortalSecurityPref()
                    } else if (sharedPreferences.getBoolean(
                            "DO_NOT_SHOW_E_SERVICE_REDIRECT",
                            false
                        )
                    ) {
                        // user indicated to NOT be shown redirect notice again
                        tryOpenEServiceWebpage(viewModel.getEServiceUrl())
                    } else if (!shownRedirectNoticeBefore) {
                        showRedirectNotice()
                    }
                    unregisterListeners()
                }
                REDIRECTING, REDIRECTED -> {
                    // show loading message
                    loadingMessage.value = redirectingMsg
                    // Announces the message so screen-reader users hear the change even though the
                    // screen layout stays the same.
                    requireView().announceForAccessibility(loadingMessage.value)
                }
                NOT_STARTED, VERIFYING -> {
                    loadingMessage.value = loadingMsg
                    requireView().announceForAccessibility(loadingMessage.value)
                }
                // The raw code "B099" is passed, unlike tryOpenEServiceWebpage, which formats the
                // same code with the trace id.
                NO_BROWSER_URL -> errorDialogFatal("B099")
                NO_NETWORK, BROWSER_NO_INTERNET -> noNetworkDialog()
                KILL_SWITCH_ON -> eServiceKillSwitchDialog()
                PROCESS_FAIL_FATAL_RESET -> errorDialogFatalReset(pairState?.second)
                // A missing detail becomes an empty error code in the invalid-account message.
                NCA_CERT_REVOKED -> invalidAccountDialog(
                    pairState?.second ?: ""
                )
                else -> errorDialogFatal(pairState?.second)
            }

            // Only AUTHENTICATED shows the loader with the message. Every other AuthDetail,
            // PIN_AUTHENTICATING included, shows the local-authentication loading screen.
            val authBlocked = viewModel.currentAuthDetail()

            if (authBlocked == AuthDetail.AUTHENTICATED) {
                IndeterminateLoadingScreen(
                    modifier = Modifier.fillSystemBars(),
                    drawableResId = R.drawable.loading_indicator,
                    drawableSize = dimensionResource(CoreR.dimen.loadingScreenDimension),
                    loadingText = loadingMessage.value,
                )
            } else {
                LocalAuthenticationLoadingScreen(modifier = Modifier.fillSystemBars())
            }

        } else {
            // The security-preferences state uses the 403 template and the safeguard state uses
            // the generic template. Both fall back to the text "403" when no detail comes with the
            // state.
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
            // "Change preferences" starts a new e-service flow with the PortalSecurityPref
            // redirect type and logs a tap event; the main button ends this flow through
            // finishFragment.
            OverseasBlockedScreen(
                buttonTextRes = R.string.access_blocked_title,
                contentText = message,
                debouncer = debouncer,
                onChangePreferences = {
                    findNavController().navigateTo(
                        NavigationEvent.EserviceEvent(
                            navOptions = navOptions { },
                            eserviceItem = BrowserLaunchRouter.getEserviceItem(requireContext()),
                            redirectType = EServiceRedirectType.PortalSecurityPref
                        )
                    )
                    analytics.trackEvent("misc", "event", "tap_security_preferences_on_blocked")
                },
                onButtonClick = {
                    finishFragment()
                }
            )
        }
    }

    /**
     * With a browser present, the PIN check runs only when no BROWSER_CHECK listener is
     * registered; when one is, the no-browser result starts the check later. Since the test is ==
     * false, a null listener list skips the check too.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (HyperlinkHandler.isBrowserAvailable(requireActivity())) {
            if (fragmentResultListeners?.contains("BROWSER_CHECK") == false) {
                pinCheckIfNeeded()
            }
        } else if (!browserChecked) {
            browserChecked = true
            analytics.logEvent("webbrowser_not_installed")
            goToNoBrowser()
        }
    }

    /**
     * Entry point after the browser check. On first use it starts authentication, and once a PIN
     * or login has happened it only re-raises the redirect notice for a REDIRECTED state.
     */
    internal fun pinCheckIfNeeded() {
        if (!askedForPin) {
            // askedForPin set inside method
            gotoPinFingerprintEntry()
        } else {
            // show the redirection notice again once redirected
            val pairState = viewModel.currentPairState()
            // This path ignores shownRedirectNoticeBefore, so coming back to a REDIRECTED flow
            // shows the notice again.
            if (pairState?.first == EServiceShortcutState.REDIRECTED) {
                showRedirectNotice()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is copied and cleared at once, so only the first onStart after an onStop counts
        // as a restart.
        val restarted = stoppedSinceLastStart
        stoppedSinceLastStart = false
        val authBlocked = viewModel.currentAuthDetail()
        when (authBlocked) {
            // When the screen starts again after a stop while the state is still NOT_AUTHENTICATED,
            // the prompt is shown again.
            AuthDetail.NOT_AUTHENTICATED -> if (restarted) gotoPinFingerprintEntry()
            else -> {
                /* do nothing */
            }
        }
    }

    /**
     * Registers the activity's listeners on each resume when the activity implements
     * ListenerRegistry; maintenance, success and user cancel unregister them.
     */
    override fun onResume() {
        super.onResume()
        (activity as? ListenerRegistry)?.registerListeners()
    }

    /**
     * Outcomes that are finished (authenticated, failed or cancelled) go back to NOT_REQUIRED_YET,
     * so onStart will not prompt again. NOT_AUTHENTICATED is left as it is, so the next onStart
     * prompts again, and PIN_AUTHENTICATING is also left as it is.
     */
    override fun onStop() {
        super.onStop()
        stoppedSinceLastStart = true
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

    /**
     * Does nothing when the state is REDIRECTED and no browser check has happened. Status "B099"
     * or "W001" shows the fatal dialog with the trace-id-formatted code, "W002" sends the user to
     * the no-browser page, success logs and ends the flow, and any other status has no effect.
     */
    internal fun tryOpenEServiceWebpage(browserUrl: String) {
        val pairState = viewModel.currentPairState()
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
            val status = BrowserLaunchRouter.launchBrowser(
                browserUrl,
                fragment = this@EServiceShortcutsFragment
            )
            when (status) {
                "B099", "W001" -> {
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
                    goToNoBrowser()
                    return
                }
                "LAUNCH_BROWSER_SUCCESS" -> {
                    analytics.trackEvent(
                        "eservice",
                        EServiceAnalyticsActions.launchSuccess(args.eServiceItem.eServiceId)
                    )
                    finishFragment()
                    return
                }
            }
        }
    }

    /**
     * A single-slot dialog request: it is applied only while no dialog is showing, and a null
     * positive label becomes an empty string.
     */
    private fun showCustomDialog(
        dialogTitle: String,
        contentText: String,
        positiveText: String?,
        neutralText: String? = null,
        negativeText: String? = null,
        ownFragmentTag: String
    ) {
        if (showDialog?.value == false) {
            dialogState?.value = DialogState(
                dialogTitle = dialogTitle,
                contentText = contentText,
                positiveText = positiveText ?: "",
                negativeText = negativeText,
                neutralText = neutralText,
                dialogTag = ownFragmentTag
            )
            showDialog?.value = true
        }
    }

    // general user cancelled procedure
    internal fun userCancelled() {
        // Logs the cancel and releases the activity listeners but does not navigate; callers such
        // as onAuthCancelled call finishFragment themselves.
        analytics.trackEvent("eservice", EServiceAnalyticsActions.userCancelled(args.eServiceItem.eServiceId))
        unregisterListeners()
    }

    /**
     * Finishes the activity when the args ask for it, otherwise pops this flow off the back stack.
     */
    internal fun finishFragment() {
        // With finishActivity set, the host activity closes. Otherwise the whole
        // eServiceShortcutsNavGraph is popped, inclusive, so no screen of this flow stays on the
        // back stack.
        if (args.finishActivity) {
            requireActivity().finish()
        } else {
            findNavController().popBackStack(R.id.eServiceShortcutsNavGraph, true)
        }
    }

    /**
     * Offers three buttons (proceed, cancel and don't-show-again) under REDIRECT_DIALOG_TAG; the
     * flag is set even when showCustomDialog drops the request because a dialog is already open.
     */
    private fun showRedirectNotice() {
        showCustomDialog(
            dialogTitle = getString(R.string.e_service_redirect_dialog_title),
            contentText = getString(R.string.e_service_redirect_dialog_message),
            positiveText = getString(R.string.e_service_redirect_pos_button),
            neutralText = getString(R.string.btn_cancel),
            negativeText = getString(R.string.e_service_redirect_neg_button),
            ownFragmentTag = "REDIRECT_DIALOG_TAG"
        )
        shownRedirectNoticeBefore = true
    }

    /**
     * Sets no flag, so the notice comes back whenever PROCESS_SUCCESS composes with this redirect
     * type and no dialog is open.
     */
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
        // A blank service name falls back to the generic name in the maintenance message.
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

    /**
     * Offers retry and cancel; no neutral button, because the parameter's default is null.
     */
    private fun noNetworkDialog() {
        showCustomDialog(
            dialogTitle = getString(R.string.no_connection_text),
            contentText = getString(R.string.no_connection_retry),
            positiveText = getString(R.string.btn_retry),
            negativeText = getString(R.string.btn_cancel),
            ownFragmentTag = "NO_NETWORK_DIALOG_TAG"
        )
    }

    /**
     * A null or blank code becomes T999 formatted with the journey's trace id. The
     * transaction-history and update-profile e-service ids get their own messages, and any other
     * id gets the generic message with the service name.
     */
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

    /**
     * Same code fallback as errorDialogApi, but the only button is Cancel, with no retry.
     */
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
    /**
     * Shares ERROR_DIALOG_CANCEL_TAG with the fatal dialog, but its message concerns keystore
     * corruption and its only button is labelled Reset.
     */
    private fun errorDialogFatalReset(errorCode: String?) {
        // generic fatal dialog
        val displayedErrorCode = if (errorCode.isNullOrBlank())
            EServiceShortcutsFragmentViewModel.formatErrorCode(
                journeyId = viewModel.traceId(),
                errorCode = "T999"
            ) else errorCode
        val msgHeader = getString(R.string.authentication_keystore_corruption_title)
        val reasonString = getString(R.string.authentication_keystore_corruption_error_code, displayedErrorCode)
        val posButton = getString(R.string.btn_reset)
        showCustomDialog(
            dialogTitle = msgHeader,
            contentText = reasonString,
            positiveText = posButton,
            negativeText = null,
            ownFragmentTag = "ERROR_DIALOG_CANCEL_TAG"
        )
    }

    /**
     * The code given here is shown as it is, with no T999 fallback; an empty string is possible.
     */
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
    /**
     * A single Reset button under the kill-switch tag, with no error code in the message.
     */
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
        // Set first, so if the screen is stopped and restarted before any result comes back,
        // onStart prompts again.
        viewModel.setAuthDetail(AuthDetail.NOT_AUTHENTICATED)
        val application = requireActivity().application
        val canUseBiometrics = BiometricPromptLauncher.canAuthenticate(application)
        // Without usable biometrics the PIN screen opens at once. The Boolean from aAO_ is passed
        // as hasWeakBiometric, and aAw_ is called only when that value is true.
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
        // Cleared before a new prompt so that the callbacks of this prompt are not ignored because
        // of an earlier one.
        bioPrmptButtonPressed = false
        BiometricPromptLauncher.authenticate(
            application,
            this,
            promptInfo = null,
            updateLastAuth = false,
            localAuthManager = localAuthManager,
            onAuthFail = {},
            onAuthSuccess = {
                if (!bioPrmptButtonPressed) {
                    bioPrmptButtonPressed = true
                    // A result without a mac falls through to the PIN screen with both flags
                    // false.
                    val mac = it?.mac
                    mac?.let { authMac ->
                        val biometricKeyInvalidated = BiometricKeyStore.aAz_(
                            application,
                            authMac
                        )
                        // A false result from aAz_ on the mac marks the user authenticated and
                        // starts a biometric login; a true result sends the user to the PIN screen
                        // with bioEnrollmentChanged set.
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
            onOtherException = { errString, exception ->
                if (!bioPrmptButtonPressed) {
                    // Android's keystore raises this when the key can no longer be used, so the
                    // PIN screen opens with bioEnrollmentChanged set. Any other error shows its
                    // text in a toast before the plain PIN screen opens.
                    if (exception is KeyPermanentlyInvalidatedException) {
                        // prompt normal PIN entry
                        gotoPinEntry(
                            bioEnrollmentChanged = true,
                            hasWeakBiometric = false
                        )
                    } else {
                        NdiApplication.showToast(
                            "Biometrics: $errString",
                            application,
                            1
                        )
                        // prompt normal PIN entry
                        gotoPinEntry(
                            bioEnrollmentChanged = false,
                            hasWeakBiometric = false
                        )
                    }
                }
            },
            onAuthCancelled = {
                viewModel.setAuthDetail(AuthDetail.AUTHENTICATION_CANCELLED)
                userCancelled()
                finishFragment()
            },
            onAuthFailOrOnError = {
                if (!bioPrmptButtonPressed) {
                    // Failure and error share this path, and the guard stops a second call from
                    // opening the PIN screen twice.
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

    /**
     * Registers the PIN result key before navigating, so the result delivered when
     * PinVerifyFragment closes is handled in setFragmentResultListeners.
     */
    private fun gotoPinEntry(
        bioEnrollmentChanged: Boolean = false,
        hasWeakBiometric: Boolean = false
    ) {
        if (!askedForPin) {
            askedForPin = true
        }
        // Left untouched by onStop and ignored by onStart, so being stopped while the PIN screen
        // is up does not reset or restart authentication.
        viewModel.setAuthDetail(AuthDetail.PIN_AUTHENTICATING)
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(AUTHENTICATION_REQUEST_CODE))
        val navController = findNavController()
        // This local args shadows the fragment's navArgs property inside this method.
        val args = PinVerifyFragmentArgs(
            purpose = "PURPOSE_CHECK_PIN",
            verifyText = null,
            verifyDescText = getString(R.string.e_service_header),
            requestCode = AUTHENTICATION_REQUEST_CODE,
            fragmentResultApi = true,
            updateLastAuth = false,
            bioEnrollmentChanged = bioEnrollmentChanged,
            hasWeakBiometric = hasWeakBiometric,
            networkTransaction = true
        )
        navController.navigateTo(
            NavigationEvent.NavigateTo(args = args)
        )
    }

    /**
     * Runs after biometric success or a PIN result of true. It marks askedForPin so later browser
     * checks do not prompt again, then the view model's state changes drive
     * EServiceShortcutScreen.
     */
    internal fun eserviceLogin(loginMode: LoginMode) {
        if (!askedForPin) {
            askedForPin = true
        }
        analytics.trackEvent(
            eventCategory = "eservice",
            eventAction = EServiceAnalyticsActions.login(args.eServiceItem.eServiceId)
        )
        viewModel.startEServiceLogin(
            items = args.eServiceItem,
            loginMode = loginMode
        )
    }

    /**
     * Installs a listener for each registered key. Each listener acts only while this fragment is
     * the current destination; otherwise the result is not cleared and stays pending. Example: a
     * PIN result bundle with FRAGMENT_RESULT true leads to AUTHENTICATED and a Pin login, while
     * false or a missing key leads to AUTHENTICATION_FAIL and ends the flow.
     */
    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach {
            if (it == "BROWSER_CHECK") {
                val currentFragmentId = fragmentId
                val navController = findNavControllerOrNull(this@EServiceShortcutsFragment)
                if (navController != null) {
                    setFragmentResultListener("BROWSER_CHECK") { requestKey, _ ->
                        if (navController.currentDestination?.id == currentFragmentId) {
                            // Cleared before acting, so the same browser-check result is not
                            // handled a second time.
                            clearFragmentResult(requestKey)
                            pinCheckIfNeeded()
                        }
                    }
                }
            } else if (it == PinVerifyFragment.getCheckPinRequestKey(AUTHENTICATION_REQUEST_CODE)) {
                val currentFragmentId = fragmentId
                val navController = findNavControllerOrNull(this@EServiceShortcutsFragment)
                if (navController != null) {
                    setFragmentResultListener(it) { requestKey, bundle ->
                        if (navController.currentDestination?.id == currentFragmentId) {
                            clearFragmentResult(requestKey)
                            if (bundle.getBoolean("FRAGMENT_RESULT", false)) {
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

    /**
     * The BROWSER_CHECK key is registered before navigating, so returning from the no-browser page
     * runs pinCheckIfNeeded through setFragmentResultListeners.
     */
    private fun goToNoBrowser() {
        startFragmentResultListener("BROWSER_CHECK")
        val navController = findNavController()
        val args = NoBrowserFragmentArgs(1, true)
        navController.navigateTo(
            NavigationEvent.NavigateTo(args = args)
        )
    }

    companion object {
        /** The request code of this screen's PIN check (its fragment-result key). */
        private const val AUTHENTICATION_REQUEST_CODE = 7301
    }
}
