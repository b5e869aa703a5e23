/*
 * Runs a signing-consent flow in a fragment. On start it checks for a signing certificate and
 * either sends the user to a welcome screen, to enrol or to renew, or asks the view model to fetch
 * the consent for the request URL. The Compose UI built in onCreateView reads the view model's UI
 * state and animates between a consent drawer, a loading animation and a result drawer;
 * SignV2ConsentScreen, SignV2EndStateScreen and buildGenericError render those parts. Local
 * authentication runs through a delayed biometric prompt or a PIN screen, whose outcome sets the
 * view model's auth state; onPause and onResume reset that state and ask for it again. Dialog and
 * animation states are created during composition and stored in fragment fields, so fragment
 * methods can only drive the UI once the content has been composed.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import o.BiometricPromptLauncher
import common.CustomTabActivityHelper
import common.findNavControllerOrNull
import common.DialogFactory
import o.DispatcherProvider
import common.HyperlinkHandler
import o.KeyAliasSource
import o.LocalAuthManager
import o.LocalAuthManager.AuthDetail
import o.LocaleUtils
import common.NavigationDispatcher
import common.NavigationEvent
import o.PinEvent
import common.ThemeProvider
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.DashBoardActivityViewModel
import sg.zentanix.viewModel.SignV2FragmentViewModel
import sg.zentanix.viewModel.SignV2FragmentViewModel.SignV2Outcome
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.ConsentButtonsBar
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.components.screens.StickyHeaderConsentScreen
import sg.zentanix.core.ui.components.screens.consentScreenContent
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.SignV2Request
import o.AppResources
import resources.ResourceIds

/**
 * Implements BrowserCallbacks so it can be handed to HyperlinkHandler.openCustomTab as the
 * callback for link handling (see openUri and openUrl).
 */
@AndroidEntryPoint
class SignV2Fragment : Hilt_SignV2Fragment(), CustomTabActivityHelper.BrowserCallbacks {

    /**
     * The three visual screens that SignV2Screens switches between. Several view-model UI states
     * can map onto one screen, so moving between those states does not trigger a screen
     * transition.
     */
    internal enum class SignV2Screens {
        CONSENT_DRAWER,
        CONSENTING_LOADING,
        NOTIFICATION_DRAWER
    }

    /**
     * Each dialog tag is stored in DialogState and returned to handleDialogCallback, which uses it
     * to decide what a button click does.
     */
    companion object {
        private const val DIALOG_TAG_500 = "SIGN_V2_500_DIALOG_TAG"
        private const val DIALOG_TAG_400 = "SIGN_V2_400_DIALOG_TAG"
        private const val DIALOG_TAG_440 = "SIGN_V2_440_DIALOG_TAG"
        private const val DIALOG_TAG_NO_NETWORK = "SIGN_V2_NO_NETWORK_DIALOG_TAG"
        private const val DIALOG_TAG_401 = "SIGN_V2_401_UNAUTHORIZED_SIGNER_DIALOG_TAG"

        /**
         * This same code is used both to build the fragment-result request key and as the
         * requestCode in the PIN screen's arguments, so the result comes back under the key this
         * fragment listens on.
         */
        private const val KEY_CHECK_PIN_REQUEST_CODE = 1337
    }

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    /**
     * Scoped to this fragment, so the sign and auth state outlive view recreation but not the
     * fragment itself; activityViewModel is shared with the hosting activity.
     */
    internal val viewModel: SignV2FragmentViewModel by viewModels()
    internal val activityViewModel: DashBoardActivityViewModel by activityViewModels()

    // fragment arguments
    val args: SignV2FragmentArgs by navArgs()

    // back press
    var closeFragment = -1
    /**
     * Controls whether the Compose BackHandler is installed. Set to false once a back press has
     * begun closing or leaving the screen, so a second press is not handled.
     */
    var backPressState: Boolean = true

    // dialog
    var showDialog: MutableState<Boolean>? = null
    /**
     * Both dialog fields stay null until setContent first composes. Until then showCustomDialog
     * shows nothing, because null == false does not hold.
     */
    var dialogState: MutableState<DialogState>? = null
    /**
     * In handleDialogCallback, null means the no-network dialog retries or cancels the consent
     * retrieval; any non-null value means it resubmits or aborts the consent.
     */
    var giveConsent: Boolean? = null

    // animation
    var showAnimation: MutableTransitionState<Boolean>? = null

    /**
     * Bound in onCreateView and unbound in onDestroyView, so each view lifetime holds one binding
     * to the custom tabs service.
     */
    private val customTabActivityHelper by lazy {
        CustomTabActivityHelper()
    }

    /**
     * Main-looper handler used only to delay the biometric prompt. onPause clears all of its
     * pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reset to false just before the prompt is shown and set to true in both success callbacks. It
     * is volatile so the prompt callbacks and the main thread see the same value.
     */
    @Volatile
    var bioPromptButtonPressed: Boolean = false

    /**
     * Resolves to the navigation destination id of this fragment.
     */
    override val fragmentId: Int get() = AppResources.id.fragment_sign_v2

    /**
     * Registers a listener only for request keys that start with "KEY_CHECK_PIN", and only when a
     * nav controller can be found. Any other key in fragmentResultListeners is ignored.
     */
    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach { requestKey ->
            if (requestKey.startsWith("KEY_CHECK_PIN")) {
                // When no nav controller is found, no listener is registered, and the PIN result
                // for that key is never delivered to the view model.
                findNavControllerOrNull(this)?.let {
                    this.setFragmentResultListener(requestKey) { _, bundle ->
                        if (bundle.getBoolean("FRAGMENT_RESULT", false)) {
                            // The PIN screen reports its result as a boolean under "FRAGMENT_RESULT";
                            // a missing value reads as false and counts as a failure.
                            viewModel.setAuthState(AuthDetail.AUTHENTICATED)
                        } else {
                            viewModel.setAuthState(AuthDetail.AUTHENTICATION_FAIL)
                        }
                    }
                }
            }
        }
    }

    /**
     * The flow starts only while the sign state is still STATE_INIT. When the fragment is
     * restarted after the PIN screen, a web view or backgrounding, the fetch does not run again,
     * because the view-model state has already moved on.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.signState().first == SignV2Outcome.STATE_INIT) {
            startSignFlow()
        }
    }

    /**
     * Decides between three outcomes. No certificate leads to the welcome screen in normal mode; a
     * certificate due for renewal leads to the welcome screen in renewal mode; a valid certificate
     * fetches the consent for args.signV2RequestUrl.
     */
    private fun startSignFlow() {
        // runBlocking runs the SDK certificate check on the IO dispatcher but holds the calling
        // thread until it returns a Boolean, so the branch below always sees a finished result.
        if (runBlocking(dispatcherProvider.io()) {
                CertificateVerifier.checkCertificateViaSDK(
                    requireActivity().application,
                    KeyAliasSource.AliasHolder.Signing
                )
            }
        ) {
            // an existing signing certificate may still need to be renewed
            if (CertificateVerifier.isRenewalRequired(KeyAliasSource.AliasHolder.Signing)) {
                navigateToDsWelcome(true)
            } else {
                // Starts the consent retrieval. The sign state then passes through
                // STATE_RETRIEVE_CONSENT, during which handleBackPress ignores back presses.
                viewModel.retrieveConsent(args.signV2RequestUrl)
            }
        } else {
            // No usable signing certificate, so the user goes to the welcome screen with renewal
            // left as false.
            navigateToDsWelcome()
        }
    }

    /**
     * Builds a ComposeView instead of inflating a layout. Before that it binds the custom tabs
     * service and reports the page source to the view model: "drawer_sign_v2" when the fragment
     * was opened with backToDashboard, otherwise "inbox_cta_sign_v2".
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        customTabActivityHelper.apply {
            bindCustomTabsService(requireActivity())
        }
        // records where the sign flow was opened from
        viewModel.trackPageSource(
            if (args.backToDashboard) "drawer_sign_v2"
            else "inbox_cta_sign_v2"
        )
        val view = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle is destroyed, which follows
        // the fragment's view rather than the fragment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            val localCtx = LocalContext.current
            val localDir = LocalLayoutDirection.current
            // Derives colors, typography and shapes from the current MDC theme, so the Compose
            // screens match the surrounding View-based theme; the dark-theme flag is passed
            // separately.
            val (colors, type, shapes) = createMdcTheme(
                context = localCtx,
                layoutDirection = localDir,
            )
            SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(localCtx), colors = colors, typography = type, shapes = shapes) {
                // Starts at false with a target of true, so the content animates in on first
                // composition. handleBackPress later sets the target back to false to animate it
                // out.
                val transitionState = remember { MutableTransitionState(false).apply { targetState = true } }
                // Stored in fragment fields on every recomposition of this block; remember keeps
                // the instances the same, so fragment methods and Compose share one state object.
                showAnimation = transitionState
                showDialog = remember { mutableStateOf(false) }
                dialogState = remember {
                    // A blank placeholder state. showCustomDialog replaces it with a real title,
                    // message, buttons and tag before it sets showDialog to true.
                    mutableStateOf(DialogState(dialogTitle = "", contentText = "", positiveText = "", dialogTag = ""))
                }

                // onScreenChanged is passed an empty lambda here, so screen changes are not acted
                // on in this call.
                Scaffold { paddingValues ->
                    SignV2Screens(paddingValues, transitionState) { }
                }

                // Read during composition from a plain field, not from Compose state. Setting it
                // to false takes effect when this block next recomposes.
                if (backPressState) {
                    BackHandler { handleBackPress() }
                }
            }
        }
        return view
    }

    /**
     * Only NOT_AUTHENTICATED triggers the prompt again. PIN_AUTHENTICATING and the other states
     * are left alone, so returning from the PIN screen does not open a second prompt.
     */
    override fun onResume() {
        super.onResume()
        when (viewModel.authState()) {
            AuthDetail.NOT_AUTHENTICATED -> {
                gotoPinFingerprintEntry()
            }

            else -> {}
        }
    }

    /**
     * A finished authentication (success, failure or cancellation) is turned back into
     * NOT_REQUIRED_YET when the screen pauses. The result is therefore consumed within one visible
     * session and is not carried over to the next resume.
     */
    override fun onPause() {
        super.onPause()
        // A prompt still waiting to open is dropped here; the state stays NOT_AUTHENTICATED, so
        // onResume requests it again.
        handler.removeCallbacksAndMessages(null)
        when (viewModel.authState()) {
            AuthDetail.AUTHENTICATED,
            AuthDetail.AUTHENTICATION_FAIL,
            AuthDetail.AUTHENTICATION_CANCELLED,
                -> {
                viewModel.setAuthState(AuthDetail.NOT_REQUIRED_YET)
            }

            else -> {}
        }
    }

    /**
     * Routes dialog button clicks by tag. Unknown tags and clicks on the 401 and 440 dialogs need
     * no button type check, because every click on the last two dialogs behaves the same way.
     */
    internal fun handleDialogCallback(tag: String?, click: PopUpClickType?) {
        when (tag) {
            DIALOG_TAG_NO_NETWORK -> {
                if (click is PopUpClickType.POSITIVE) {
                    // With no network: positive retries whatever failed, either retrieval or
                    // resubmission, depending on giveConsent. Negative either leaves the screen or
                    // aborts the consent.
                    if (giveConsent == null) {
                        viewModel.retrieveConsent(args.signV2RequestUrl)
                    } else {
                        viewModel.resubmitConsent()
                    }
                } else if (click is PopUpClickType.NEGATIVE) {
                    if (giveConsent == null) {
                        NavHostFragment.findNavController(this).popBackStack()
                    } else {
                        viewModel.abortConsent()
                    }
                }
            }

            // The 400 and 500 dialogs share handling: positive runs the normal back-press path,
            // negative opens Contact Us with the error code taken from the sign state.
            DIALOG_TAG_400,
            DIALOG_TAG_500,
            -> {
                if (click is PopUpClickType.POSITIVE) {
                    handleBackPress()
                } else if (click is PopUpClickType.NEGATIVE) {
                    gotoContactUs()
                }
            }

            // For the unauthorized-signer and session-expired dialogs, any click, including a null
            // click type, runs the back-press path.
            DIALOG_TAG_401,
            DIALOG_TAG_440,
            -> {
                handleBackPress()
            }
        }
    }

    /**
     * Behaviour depends on the first element of the sign-state pair. While a request is running,
     * presses are ignored. After consent succeeds or is rejected, the content animates out. After
     * retrieval succeeds, the back stack is popped. In every other state, including errors and
     * init, the fragment navigates away at once.
     */
    internal fun handleBackPress() {
        when (viewModel.signState().first) {
            SignV2Outcome.STATE_SIGN_CONSENT -> {
                // request still running, back press is ignored
            }

            // Cancels the activity's screen timeout. It records the exit target in closeFragment
            // as 1 when opened from the dashboard, 0 otherwise, and starts the exit animation
            // instead of navigating directly.
            SignV2Outcome.STATE_SIGN_CONSENT_SUCCESS,
            SignV2Outcome.STATE_REJECT_OK,
            -> {
                activityViewModel.cancelScreenTimeout()
                // to block call of back press
                backPressState = false
                closeFragment = if (args.backToDashboard) 1 else 0
                // Sets the target of the transition state created in onCreateView. If the content
                // has not been composed yet, showAnimation is null and nothing animates.
                showAnimation?.targetState = false
            }

            SignV2Outcome.STATE_RETRIEVE_CONSENT -> {
                // request still running, back press is ignored
            }

            // Consent is loaded but not yet answered, so back simply pops this fragment without
            // blocking later presses.
            SignV2Outcome.STATE_RETRIEVE_CONSENT_SUCCESS -> {
                NavHostFragment.findNavController(this).popBackStack()
            }

            else -> {
                // to block call of back press
                backPressState = false
                // Fragments opened from the dashboard return home; fragments opened from the inbox
                // pop back to the previous destination.
                when (args.backToDashboard) {
                    true -> {
                        goToHome()
                    }

                    else -> {
                        NavHostFragment.findNavController(this).popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Navigates home only when a nav controller is found; otherwise the call does nothing.
     */
    internal fun goToHome() {
        findNavControllerOrNull(this)?.let {
            val navOptions = DialogFactory.homeNavOptions { }
            NavigationDispatcher.dispatch(it, NavigationEvent.Home(navOptions))
        }
    }

    /**
     * Pops back to the inbox list. inclusive=false keeps the inbox list itself on the stack.
     */
    internal fun goToInboxMainList() {
        NavHostFragment.findNavController(this).popBackStack(AppResources.id.fragment_inbox_list, false)
    }

    /**
     * @param renewal opens the welcome screen for renewing an existing signing certificate
     */
    internal fun navigateToDsWelcome(
        renewal: Boolean = false,
    ) {
        // Forwards the request URL and backToDashboard flag to the welcome screen, so the same
        // sign request can continue after enrolment or renewal.
        val navController = NavHostFragment.findNavController(this)
        val navOptions = DialogFactory.dsWelcomeNavOptions { }
        val signRequestUrl = args.signV2RequestUrl
        // The renewal flag only changes the sign-type string passed to the welcome screen; every
        // other argument is the same.
        val signIntent = if (renewal) "SIGN_TYPE_SIGN_V2_RENEWAL" else "SIGN_TYPE_SIGN_V2"
        val backToDashboard = args.backToDashboard
        val welcomeArgs = DSWelcomeFragmentArgs(signIntent, signRequestUrl, backToDashboard)
        NavigationDispatcher.dispatch(navController, NavigationEvent.NavigateTo(navOptions, welcomeArgs))
    }

    /**
     * Opens Contact Us from the 400/500 dialogs.
     */
    private fun gotoContactUs() {
        val navController = NavHostFragment.findNavController(this)
        val navOptions = DialogFactory.contactUsNavOptions { }
        // The second element of the sign-state pair is passed as the error code only when it is a
        // String; any other type, or null, gives a null code.
        val errorCode = viewModel.signState().second as? String
        val contactUsArgs = ContactUsFragmentArgs(errorCode = errorCode)
        NavigationDispatcher.dispatch(navController, NavigationEvent.ContactUs(navOptions, contactUsArgs))
    }

    /**
     * Marks authentication as NOT_AUTHENTICATED before anything is shown. onResume relies on this
     * state to retry if the prompt never opened.
     */
    internal fun gotoPinFingerprintEntry() {
        viewModel.setAuthState(AuthDetail.NOT_AUTHENTICATED)
        val activity = requireActivity()
        val application = activity.application

        when {
            // With biometrics enabled, the prompt opens after a 500 ms delay through the main
            // handler; otherwise the PIN screen opens at once.
            BiometricPromptLauncher.isBiometricEnabled(application) -> {
                // For fingerprint
                handler.postDelayed({
                    // Both success paths set AUTHENTICATED. An error falls back to PIN with
                    // showPinOption set, closing the prompt falls back to plain PIN, and a failure
                    // is recorded as AUTHENTICATION_CANCELLED rather than as a fail.
                    bioPromptButtonPressed = false
                    BiometricPromptLauncher.showBiometricPrompt(
                        activity = application,
                        launcher = this,
                        subText = null,
                        shouldUpdateLastAuthTime = true,
                        authManager = localAuthManager,
                        successCallback = {
                            bioPromptButtonPressed = true
                            viewModel.setAuthState(AuthDetail.AUTHENTICATED)
                        },
                        authSucceedWithCryptoCallback = { _ ->
                            bioPromptButtonPressed = true
                            viewModel.setAuthState(AuthDetail.AUTHENTICATED)
                        },
                        errorCallback = { _, _ ->
                            gotoPinEntry(showPinOption = true)
                        },
                        failureCallback = {
                            viewModel.setAuthState(AuthDetail.AUTHENTICATION_CANCELLED)
                        },
                        onBioCloseClickedCallback = {
                            gotoPinEntry()
                        },
                    )
                }, 500)
            }

            else -> {
                // For PIN
                gotoPinEntry()
            }
        }
    }

    /**
     * Registers for the PIN result before navigating, so the result the PIN screen sends under the
     * request key built from KEY_CHECK_PIN_REQUEST_CODE reaches setFragmentResultListeners'
     * handler. The state is set to PIN_AUTHENTICATING so onResume does not open another prompt
     * when the user comes back.
     */
    internal fun gotoPinEntry(
        doFallBack: Boolean = false,
        showPinOption: Boolean = false,
    ) {
        // Start fragment result listener
        startFragmentResultListener(PinVerifyFragment.getCheckPinRequestKey(KEY_CHECK_PIN_REQUEST_CODE))

        // Viewmodel update
        viewModel.setAuthState(AuthDetail.PIN_AUTHENTICATING)

        val navController = NavHostFragment.findNavController(this)
        val title = getString(AppResources.string.title_enter_your_PIN)
        // doFallBack is sent as bioEnrollmentChanged and showPinOption as hasWeakBiometric;
        // fragmentResultApi=true together with requestCode selects the fragment-result route for
        // the answer.
        val pinArgs = PinVerifyFragmentArgs(
            "PURPOSE_CHECK_PIN",
            verifyText = title,
            requestCode = KEY_CHECK_PIN_REQUEST_CODE,
            fragmentResultApi = true,
            bioEnrollmentChanged = doFallBack,
            hasWeakBiometric = showPinOption,
            networkTransaction = true,
        )
        NavigationDispatcher.dispatch(navController, NavigationEvent.NavigateTo(args = pinArgs))
    }

    /**
     * Mirrors the binding in onCreateView. The connection callback is cleared before unbinding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        customTabActivityHelper.apply {
            setConnectionCallback(null)
            unbindCustomTabsService(requireActivity())
        }
    }

    // --------------------------------------------------------------------------------------------
    // WebView CallBacks Methods for display of Web Pages
    // --------------------------------------------------------------------------------------------

    override fun openUri(uri: Uri?) {
        // Opens the given link in the in-app web view by passing its string form as the only
        // argument.
        val url = uri.toString()
        val webViewArgs = SimpleWebViewFragmentArgs(url)
        NavigationDispatcher.dispatch(
            NavHostFragment.findNavController(this),
            NavigationEvent.NavigateTo(args = webViewArgs)
        )
    }

    /**
     * Null or blank URLs are ignored after being logged. Other URLs open in a custom tab tinted
     * with the brand red colour, with this fragment passed as the browser callbacks.
     */
    internal fun openUrl(url: String?) {
        Timber.d("Debug -- %s (info) -- %s", "openUrl", "Handling link click: $url")
        if (!url.isNullOrBlank()) {
            HyperlinkHandler.openCustomTab(
                requireActivity(),
                ResourceIds.color.brand_red,
                url,
                this,
            )
        }
    }

    // --------------------------------------------------------------------------------------------
    // Dialogs
    // --------------------------------------------------------------------------------------------

    internal fun noNetworkErrorDialog() {
        // A two-button dialog: the retry label is positive and cancel is negative, which
        // handleDialogCallback maps to retry or abort.
        val title = getString(AppResources.string.error_no_connection_title)
        val message = getString(AppResources.string.error_no_connection_message)
        val positiveButton = getString(AppResources.string.error_no_connection_btn)
        val negativeButton = getString(AppResources.string.action_cancel)
        showCustomDialog(
            title,
            message,
            positiveButton,
            negativeButton,
            tag = DIALOG_TAG_NO_NETWORK
        )
    }

    /**
     * A single-button dialog. Its tag makes any click run handleBackPress.
     */
    internal fun showUnauthorizedSignerErrorDialog() {
        val title = getString(AppResources.string.error_unauthorized_signer_title)
        val message = getString(AppResources.string.error_unauthorized_signer_message)
        val positiveButton = getString(AppResources.string.error_dialog_ok_button)
        showCustomDialog(title, message, positiveButton, tag = DIALOG_TAG_401)
    }

    /**
     * Reuses the 500 title. When errorMessage is null, a fixed fallback code is shown in the
     * message through buildGenericError.
     */
    internal fun show400ErrorDialog(errorMessage: String?) {
        val title = getString(AppResources.string.error_api_500_title)
        val message = buildGenericError(requireContext(), errorMessage ?: "887-C400")
        // The labels are passed crosswise on purpose: OK fills the positive slot, which
        // handleDialogCallback maps to back, and Contact Us fills the negative slot, which opens
        // Contact Us.
        val positiveButton = getString(AppResources.string.error_contact_us)
        val negativeButton = getString(AppResources.string.error_dialog_ok_button)
        showCustomDialog(
            title,
            message,
            negativeButton,
            positiveButton,
            tag = DIALOG_TAG_400
        )
    }

    /**
     * Only the button label depends on backToDashboard; the click always runs handleBackPress,
     * which picks home or pop from the same flag.
     */
    internal fun show440ErrorDialog() {
        val title = getString(AppResources.string.error_session_expired_title)
        val message  = getString(AppResources.string.error_session_expired_description)
        val positiveButton = if (args.backToDashboard) getString(AppResources.string.error_session_expired_return_button)
            else getString(AppResources.string.error_dialog_ok_button)
        showCustomDialog(title, message, positiveButton, tag = DIALOG_TAG_440)
    }

    /**
     * Shows the dialog unless one is already visible.
     */
    private fun showCustomDialog(
        title: String,
        message: String,
        positiveButton: String,
        negativeButton: String? = null,
        tag: String,
    ) {
        // Showing is skipped while a dialog is already visible, so the first dialog's state and
        // tag are kept, and it is also skipped before composition, when showDialog is null.
        if (showDialog?.value == false) {
            // set its state
            val state = DialogState(
                dialogTitle = title,
                contentText = message,
                positiveText = positiveButton,
                negativeText = negativeButton,
                dialogTag = tag
            )
            // The content is set before visibility, so the dialog never shows with the previous
            // dialog's content.
            dialogState?.value = state
            showDialog?.value = true
        }
    }

    // --------------------------------------------------------------------------------------------
    // Compose UI
    // --------------------------------------------------------------------------------------------

    @Composable
    internal fun SignV2Screens(
        padding: PaddingValues,
        showAnimation: MutableTransitionState<Boolean>,
        onScreenChanged: (SignV2Screens) -> Unit,
    ) {
        // Read on every composition; a change in the view model's UI state recomposes this
        // function and may pick a new target screen.
        val uiState = viewModel.uiState()
        // AnimatedContent only transitions when the mapped screen changes. LOADING to CONSENT
        // stays on CONSENT_DRAWER and only updates the loading flag inside it.
        AnimatedContent(
            targetState = when (uiState) {
                // LOADING and CONSENT share one screen; uiState decides whether its blocking
                // loader is shown.
                SignV2UiStates.LOADING,
                SignV2UiStates.CONSENT,
                -> SignV2Screens.CONSENT_DRAWER

                // CONSENTING shows a full-screen animation while the consent request runs.
                SignV2UiStates.CONSENTING -> {
                    SignV2Screens.CONSENTING_LOADING
                }

                // SUCCESS, REJECT and ERROR all use the notification drawer; which end state it
                // shows is decided within it.
                SignV2UiStates.SUCCESS,
                SignV2UiStates.REJECT,
                SignV2UiStates.ERROR,
                -> SignV2Screens.NOTIFICATION_DRAWER
            },
            transitionSpec = {
                if (targetState == SignV2Screens.CONSENT_DRAWER && initialState == SignV2Screens.NOTIFICATION_DRAWER) {
                    (fadeIn(
                        animationSpec = tween(
                            durationMillis = 5000,
                            easing = LinearEasing
                        )
                    ) togetherWith
                            fadeOut(
                                animationSpec = tween(
                                    durationMillis = 5000,
                                    easing = LinearEasing
                                )
                            )).using(
                        SizeTransform(clip = true)
                    )
                } else if (targetState == SignV2Screens.NOTIFICATION_DRAWER && initialState == SignV2Screens.CONSENT_DRAWER) {
                    (fadeIn(
                        animationSpec = tween(
                            durationMillis = 5000,
                            easing = LinearEasing
                        )
                    ) togetherWith
                            fadeOut(
                                animationSpec = tween(
                                    durationMillis = 5000,
                                    easing = LinearEasing
                                )
                            )).using(
                        SizeTransform(clip = true)
                    )
                } else {
                    (fadeIn(
                        animationSpec = tween(
                            durationMillis = 500,
                            easing = LinearEasing
                        )
                    ) togetherWith
                            fadeOut(
                                animationSpec = tween(
                                    durationMillis = 500,
                                    easing = LinearEasing
                                )
                            )).using(
                        SizeTransform(clip = false)
                    )
                }
            },
            label = "SignV2Screens",
        ) { screen ->
            onScreenChanged(screen)
            // Runs for both the incoming and outgoing screen during a transition, so
            // onScreenChanged can be called with either. The first branch of the spec covers a
            // direct jump from the notification drawer back to the consent drawer, the second the
            // reverse jump; both fade over 5000 ms with a clipped size change. Any other pair,
            // such as moving through CONSENTING_LOADING, fades over 500 ms without clipping.
            Box(modifier = Modifier.padding(padding)) {
                when (screen) {
                    SignV2Screens.CONSENT_DRAWER -> {
                        // content screen before and while the consent is loaded
                        SignV2ModalBottomSheet(
                            showBottomSheet = true,
                            shouldShowBlockingLoadingScreen = uiState == SignV2UiStates.LOADING,
                            showAnimation = showAnimation
                        )
                    }

                    SignV2Screens.CONSENTING_LOADING -> {
                        // content screen during API call
                        FlappDesignAnimationLoading(
                            LottieFiles.REVERSE_ANDROID_LOGO, null,
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    SignV2Screens.NOTIFICATION_DRAWER -> {
                        // content screen after API call
                        SignV2NotificationBottomSheet(
                            showBottomSheet = true,
                            shouldShowBlockingLoadingScreen = false,
                            showAnimation = showAnimation
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the consent page as a fixed sequence of items, in this order: logo, service name, header,
 * reference number, hyperlink, one row per request, issue time, and spacers between them. The
 * confirm button only works once the user has scrolled to the end of the list. Until then,
 * pressing approve shows a scroll hint instead of calling buttonClick.
 */
@Composable
internal fun SignV2ConsentScreen(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    logo: Any? = null,
    loadingState: Boolean,
    debouncer: DebouncedClickCallback,
    entityName: String,
    requestType: String,
    displayCode: String,
    requests: List<SignV2Request>,
    issueAtTime: String,
    hyperlinkClick: (url: String) -> Unit,
    buttonClick: (approved: Boolean) -> Unit,
) {
    // Rebuilt on every recomposition from the current arguments; the spacer sizes come from the
    // theme's spacing scale.
    val contentItems = buildList {
        add(
            ConsentContentItem.SpacerItem(
                Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing03)
                    .background(MaterialTheme.colors.background),
            ),
        )
        add(ConsentContentItem.LogoItem(logo = logo))

        add(
            ConsentContentItem.SpacerItem(
                Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing05)
                    .background(MaterialTheme.colors.background),
            ),
        )

        add(ConsentContentItem.ServiceNameItem(entityName))

        add(
            ConsentContentItem.SpacerItem(
                Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing07)
                    .background(MaterialTheme.colors.background),
            ),
        )

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing07)))

        add(ConsentContentItem.HeaderItem(stringResource(R.string.sign_consent_header)))

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing05)))

        add(
            ConsentContentItem.ReferenceNumberItem(
                stringResource(R.string.sign_reference_number_label),
                displayCode,
            ),
        )

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing03)))

        add(
            ConsentContentItem.HyperlinkItem(
                stringResource(R.string.sign_hyperlink_label),
                debouncer,
                hyperlinkClick,
            ),
        )

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing05)))

        // For three requests of type "transaction-hash-signing", the first row gets the
        // transaction count title formatted with 3, and rows two and three get no sub-header. For
        // unknown request types no row has a sub-header.
        requests.forEachIndexed { index, request ->
            // Only the first request carries the count title
            val titleLabel = when (index) {
                0 -> {
                    when (requestType) {
                        "transaction-hash-signing" -> {
                            stringResource(R.string.sign_transaction_count_title).format(
                                requests.size,
                            )
                        }

                        "document-hash-signing" -> {
                            stringResource(R.string.sign_document_count_title).format(
                                requests.size,
                            )
                        }

                        else -> {
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }
            // A null description is shown as an empty string; the request id, turned into text,
            // serves as the row's index label.
            add(
                ConsentContentItem.IndexedLabelItem(
                    labelTitle = request.title,
                    labelValue = request.description ?: "",
                    index = request.id.toString(),
                    subHeader = titleLabel,
                ),
            )
            // Spacers go only between rows, so three requests produce two spacer items and nothing
            // after the last row.
            if (index != requests.lastIndex) {
                add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing02)))
            }
        }

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing05)))

        add(ConsentContentItem.TitleItem(issueAtTime))

        add(ConsentContentItem.SpacerItem(Modifier.height(MaterialTheme.spacing.spacing10)))
    }
    val state = rememberLazyListState()
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    // True when at least one item is laid out and the list cannot scroll further, which also holds
    // when the whole list fits on screen without scrolling.
    val hasScrolled by remember {
        derivedStateOf {
            state.layoutInfo.visibleItemsInfo.isNotEmpty() && !state.canScrollForward
        }
    }
    // rememberSaveable keeps the latch across configuration changes, so the user does not have to
    // scroll again after a rotation.
    var hasScrolledToBottom: Boolean by rememberSaveable {
        mutableStateOf(
            false,
        )
    }
    // Once the end of the list has been reached, it stays reached
    if (!hasScrolledToBottom) {
        hasScrolledToBottom = hasScrolled
    }
    // Top padding from the scaffold is applied to the whole screen; only the top inset is used.
    StickyHeaderConsentScreen(
        modifier = modifier
            .fillMaxSize()
            .padding(top = padding.calculateTopPadding()),
        state = state,
        snackbarHostState = snackbarHostState,
        loading = loadingState,
        bottomButtonBarContent = {
            val buttonGradientColor = if (hasScrolledToBottom) {
                MaterialTheme.extraColors.greenGradient5060
            } else {
                MaterialTheme.extraColors.greyGradient5060
            }
            val toastMessage = when (requestType) {
                "transaction-hash-signing" -> stringResource(R.string.sign_transaction_scroll_message)
                "document-hash-signing" -> stringResource(R.string.sign_document_scroll_message)
                else -> ""
            }
            val coroutineScope = rememberCoroutineScope()
            if (!loadingState) {
                // The button bar is hidden while loading, so no consent can be given before the
                // content is shown.
                ConsentButtonsBar(
                    modifier = Modifier.fillMaxWidth(),
                    positiveButtonText = stringResource(R.string.consent_primary_button),
                    positiveButtonGradient = buttonGradientColor,
                    negativeButtonText = stringResource(R.string.consent_secondary_button),
                    debouncer = debouncer,
                ) { approved: Boolean ->
                    if (approved && !hasScrolledToBottom) {
                        // Any snackbar already showing is dismissed first, so repeated early taps
                        // replace the hint instead of queuing copies.
                        coroutineScope.launch {
                            snackbarHostState.currentSnackbarData?.dismiss()
                            snackbarHostState.showSnackbar(toastMessage)
                        }
                    } else {
                        buttonClick.invoke(approved)
                    }
                }
            }
        },
        content = {
            if (!loadingState) {
                // While loading, the content area is left empty and the screen's own loading
                // indicator is driven by the loading flag.
                consentScreenContent(contentItems = contentItems)
            }
        },
    )
}

/**
 * Picks the result drawer's title, message and background. Success takes precedence over the other
 * arguments; otherwise a REJECT UI state gives the rejected title with an empty message, and
 * anything else gives the failed title with a message chosen from the sign state's first element.
 */
@Composable
fun SignV2EndStateScreen(
    success: Boolean,
    signV2UiState: SignV2UiStates? = null,
    signV2State: Pair<SignV2Outcome, Any?>,
    endStateDateTime: String? = null,
    buttonText: String,
    debouncer: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    buttonClick: () -> Unit,
) {
    // Keyed on Unit, so it runs once when this screen enters composition and sets the drawer's
    // transition target to shown; the dispose block does nothing.
    DisposableEffect(Unit) {
        showAnimation.targetState = true
        onDispose {
        }
    }

    var title: String
    var message: String
    var backgroundColor: Color
    var textColor: Int
    when {
        success -> {
            title = stringResource(R.string.sign_success_title)
            message = stringResource(R.string.sign_success_message)
            backgroundColor = MaterialTheme.extraColors.successBackground
            textColor = R.color.success_circle_background
        }

        else -> {
            when {
                // Rejection is detected from the UI state, not from the sign state, and shows no
                // message body.
                signV2UiState == SignV2UiStates.REJECT -> {
                    title = stringResource(R.string.sign_rejected_title)
                    message = ""
                }

                else -> {
                    title = stringResource(R.string.sign_failed_title)
                    // Session expiry (440) and missing network get their own messages. Every other
                    // outcome shows the generic sign error, with the second element of the state
                    // added when it is a String.
                    when (signV2State.first) {
                        SignV2Outcome.STATE_SIGN_CONSENT_FAILED_440 -> {
                            message = stringResource(R.string.sign_failed_440_message)
                        }

                        SignV2Outcome.STATE_NO_NETWORK -> {
                            message = stringResource(R.string.no_network_message)
                        }

                        else -> {
                            // For example, a state holding the String "E12" produces the generic
                            // sign-error text with " (E12)" as its argument; a non-String value
                            // produces an empty argument.
                            message = buildGenericError(
                                LocalContext.current,
                                signV2State.second as? String,
                                R.string.sign_generic_error,
                            )
                        }
                    }
                }
            }
            backgroundColor = MaterialTheme.extraColors.errorBackground
            textColor = R.color.error_circle_background
        }
    }

    // The date-time text may be null; button clicks are passed straight to buttonClick.
    NotificationDrawerScreen(
        headerText = title,
        descText = message,
        dateTimeText = endStateDateTime,
        buttonText = buttonText,
        mutableTransitionState = showAnimation,
        backgroundColor = backgroundColor,
        debouncer = debouncer,
    ) {
        buttonClick()
    }
}

/**
 * Turns an optional error detail into the single format argument of a localized string. A null or
 * blank message gives an empty argument; otherwise the message is wrapped as " (message)" with a
 * leading space.
 */
fun buildGenericError(
    context: Context,
    message: String?,
    stringRes: Int = R.string.generic_error,
): String {
    val attributePart = if (message.isNullOrBlank()) {
        ""
    } else {
        " ($message)"
    }
    // The suffix is the only element of the argument array, so the string resource is expected to
    // take one placeholder.
    return LocaleUtils.getLocalizedString(
        context,
        stringRes,
        arrayOf(attributePart),
    )
}
