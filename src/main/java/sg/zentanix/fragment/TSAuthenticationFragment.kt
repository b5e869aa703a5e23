/*
 * Runs the transaction-signing consent screen: it requests a challenge token through the
 * nav-graph-scoped view model, turns the resulting ChallengeState into a consent list, a
 * notification drawer or an error dialog, and routes dialog buttons to retry, exit or Contact Us.
 * Revealing the user's details is gated by a biometric prompt with PIN fallback, tracked in the
 * view model's authentication detail so onStart can resume it and onStop can clear finished
 * attempts. onStart starts the process only while the challenge is NOT_STARTED. Every dialog goes
 * through showCustomDialog, which does nothing until showDialog and dialogState are assigned.
 */
package sg.zentanix.fragment

import timber.log.Timber
import sg.zentanix.sp.R
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.AnalyticsTracker
import o.AppLinkChecker
import o.BiometricPromptLauncher
import sg.zentanix.sp.R as CoreR
import o.DispatcherProvider
import common.DateFormatter
import common.DialogFactory
import o.LocalAuthManager
import o.LocalAuthManager.AuthDetail
import app.NdiApplication as AppContext
import common.NavigationDispatcher
import common.NavigationEvent
import o.KeyAliasSource
import common.BiometricBondLocalCrypto as SpregCertUtil
import common.ThemeProvider
import common.aBc_
import common.currentLocale
import common.navigateSafe
import common.withErrorCode
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.screens.ConsentContentItem
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.model.BaseDSTSTokenPayload
import sg.zentanix.model.TSAuthTokenPayload
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.ChallengeState
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.DocumentType
import sg.zentanix.viewModel.DashBoardActivityViewModel
import androidx.compose.foundation.layout.padding
import sg.zentanix.core.ui.components.ConsentButtonsBar
import sg.zentanix.core.ui.components.DebouncedClickCallback
import o.AppResources

@AndroidEntryPoint
class TSAuthenticationFragment : Hilt_TSAuthenticationFragment() {
    /**
     * Scoped to the authentication_flow graph's back stack entry, so every screen in that graph
     * gets the same instance and its challenge and authentication state outlive this fragment's
     * view.
     */
    internal val viewModel: DSAuthenticationFragmentViewModel by hiltNavGraphViewModels(R.id.authentication_flow) // tssign: the graph around both transaction screens
    /**
     * Shared with the host activity; it holds the screen timeout schedule and event stream, plus
     * the user name and photo shown in the consent list.
     */
    internal val activityViewModel: DashBoardActivityViewModel by activityViewModels()

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var localAuthManager: LocalAuthManager

    /**
     * Parsed from the fragment's arguments on first access. signRef may be null: onCreateView and
     * DigitalSigningScreen then request the fatal dialog, and startProcess returns early.
     */
    private val args: TSAuthenticationFragmentArgs by navArgs()

    override val fragmentId: Int
        get() = R.id.TSAuthenticationFragment

    /**
     * Fixed on first read to the signRef, or "TS_AUTH_TIMEOUT_KEY" when it is null. The same value
     * schedules the timeout and matches the timeout event, so a signRef of "abc" reacts only to an
     * event equal to "abc".
     */
    internal val screenTimeoutKey by lazy { args.signRef ?: "TS_AUTH_TIMEOUT_KEY" }

    /** configChanged is true from when the fragment stops due to config change and the next bring to foreground
     * used to track subsequent foreground so we don't show auth screen when foreground is due to config change.
     */
    var configChanged = false

    /**
     * Both start null. While showDialog is null, showCustomDialog drops every request; while only
     * dialogState is null, a request still sets showDialog to true without new content.
     */
    var showDialog: MutableState<Boolean>? = null
    var dialogState: MutableState<DialogState>? = null
    /**
     * Set after the entry-source event is logged, so recreating the view within the same fragment
     * instance does not log it again.
     */
    var firebaseLogged = false
    /**
     * Set by the timeout effect or the drawer's return button; the drawer's state callback
     * finishes the fragment only when this is true.
     */
    var closeFragment = false

    /**
     * Registers a listener for each stored key starting with "KEY_CHECK_PIN"; other keys, or a
     * null list, register nothing here. When a result arrives, a coroutine collects
     * TSAuthenticationFragmentResultFlow, built from the back stack entry flow and fragmentId.
     * Each entry goes to TSAuthenticationFragmentResultEmitter along with the key, the result key
     * and the bundle, and completion goes to TSAuthenticationFragmentResultCompletion.
     */
    override fun setFragmentResultListeners() {
        fragmentResultListeners?.forEach {
            if (it.startsWith("KEY_CHECK_PIN")) {
                setFragmentResultListener(it) { reqKey, bundle ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The collection runs in viewLifecycleOwner's scope, so it is cancelled
                        // when the view is destroyed and onCompletion then receives that
                        // cancellation as its cause.
                        TSAuthenticationFragmentResultFlow(findNavController().currentBackStackEntryFlow, fragmentId)
                            .onCompletion { cause -> TSAuthenticationFragmentResultCompletion(it)(this, cause) }
                            .collect { entry -> TSAuthenticationFragmentResultEmitter(it, reqKey, bundle, this@TSAuthenticationFragment, this@launch, this@TSAuthenticationFragment)(entry) }
                    }
                }
            }
        }
    }

    /**
     * Maps a dialog tag and button to an action: retry calls startProcess, exit calls
     * finishFragment, Contact Us calls gotoContactUs. Buttons a tag does not list do nothing, and
     * neither do unknown or null tags. The fatal, expired and reset tags exit on any button. For
     * example, NEUTRAL on the 500 dialog exits, while NEUTRAL on the 400 dialog is ignored.
     */
    internal fun handleDialogClick(tag: String?, clickType: PopUpClickType) {
        when (tag) {
            "PROCESS_ERROR_DIALOG_TAG_400" -> when (clickType) {
                is PopUpClickType.POSITIVE ->
                    // Exit sign doc flow
                    finishFragment()

                is PopUpClickType.NEGATIVE ->
                    // Go to Contact Us
                    gotoContactUs()

                else -> {}
            }

            "PROCESS_ERROR_DIALOG_TAG_401" -> when (clickType) {
                is PopUpClickType.POSITIVE ->
                    // Exit sign doc flow
                    finishFragment()

                else -> {}
            }

            "PROCESS_ERROR_DIALOG_TAG_500" -> when (clickType) {
                is PopUpClickType.POSITIVE ->
                    // Retry sign doc
                    startProcess()

                is PopUpClickType.NEGATIVE ->
                    // Go to Contact Us
                    gotoContactUs()

                is PopUpClickType.NEUTRAL ->
                    // Exit sign doc flow
                    finishFragment()

                else -> {}
            }

            "TS_AUTH_APP_NOT_SETUP_DIAG_FRAG_TAG" ->
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        // Positive logs the continue event and shows the leave dialog; every other
                        // button, NEUTRAL included, logs the cancel event and finishes the
                        // activity.
                        common.trackEvent(analytics, "misc", "event", "android_not_setup_continue_setup")
                        DialogFactory.showLeaveDialog(requireActivity())
                    }

                    else -> {
                        common.trackEvent(analytics, "misc", "event", "android_not_setup_cancel")
                        DialogFactory.finishActivity(requireActivity())
                    }
                }

            "PROCESS_FAIL_DIALOG_TAG" -> when (clickType) {
                is PopUpClickType.POSITIVE ->
                    // Retry sign doc
                    startProcess()

                is PopUpClickType.NEGATIVE ->
                    // Exit sign doc flow
                    finishFragment()

                else -> {}
            }

            "PROCESS_FATAL_FAIL_DIALOG_TAG" ->
                // Exit sign doc flow
                finishFragment()

            "NO_NETWORK_DIALOG_TAG" -> when (clickType) {
                is PopUpClickType.POSITIVE ->
                    // Retry sign doc
                    startProcess()

                is PopUpClickType.NEGATIVE ->
                    // Exit sign doc flow
                    finishFragment()

                else -> {}
            }

            "PROCESS_EXPIRED_DIALOG_TAG" ->
                // Exit sign doc flow
                finishFragment()

            "CHALLENGE_FATAL_FAIL_RESET_DIALOG_TAG" ->
                // Exit sign doc flow
                finishFragment()

            else -> {}
        }
    }

    /**
     * Reads only the state half of the challenge result. While a challenge or its JWT check is
     * running, the press is swallowed. Otherwise, any state but CHALLENGE_SUCCESS logs "txns_no"
     * before the timeout is cancelled and the screen closes. For example, CHALLENGE_FAILED_500
     * logs and exits, while CHALLENGE_SUCCESS exits without logging.
     */
    internal fun backPressed() {
        val challengeState = viewModel.getChallengeResult().first

        if (challengeState == ChallengeState.CHALLENGE_STARTED ||
            challengeState == ChallengeState.CHALLENGE_JWT_VERIFY_STARTED) {
            // Ignore back for this flow if challenge flow is running
            return
        }

        if (challengeState != ChallengeState.CHALLENGE_SUCCESS) {
            // The flow has not finished yet, so it was cancelled
            AnalyticsTracker.logEvent(analytics, "txns_no")
        }
        activityViewModel.cancelScreenTimeout()
        finishFragment()
    }

    /**
     * Calls viewModel.startChallenge before leaving. An app-link launch finishes the whole
     * activity; any other launch navigates home with the home nav options.
     */
    private fun finishFragment() {
        viewModel.startChallenge()
        if (AppLinkChecker.isAppLink(requireActivity())) {
            DialogFactory.finishActivity(requireActivity())
        } else {
            NavigationDispatcher.dispatch(
                findNavController(),
                NavigationEvent.Home(DialogFactory.homeNavOptions { })
            )
        }
    }

    /**
     * A null signRef requests the fatal dialog here, but showCustomDialog drops it while
     * showDialog is still null. Otherwise "txns_applink" or "txns_qr" is logged once per instance,
     * depending on AppLinkChecker. The returned ComposeView hosts the whole screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (args.signRef == null) {
            processFatalFailDialog()
        } else if (!firebaseLogged) {
            if (AppLinkChecker.isAppLink(requireActivity())) {
                AnalyticsTracker.logEvent(analytics, "txns_applink")
            } else {
                AnalyticsTracker.logEvent(analytics, "txns_qr")
            }
            firebaseLogged = true
        }

        return ComposeView(requireContext()).apply {
            // Disposing with the view lifecycle rather than the fragment's ties the composition to
            // this view, so a recreated view starts with fresh remembered state.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                val localContext = LocalContext.current
                // Reads colors, typography and shapes from the context's MDC theme, so the Compose
                // theme below matches the view-based theme.
                val (colors, typography, shapes) = createMdcTheme(
                    context = localContext,
                    layoutDirection = LocalLayoutDirection.current
                )

                // Remembered for the life of this composition. DigitalSigningScreen flips it to
                // true so the timeout is scheduled once, and a recreated view starts at false
                // again.
                val scheduledScreenTimeout = remember { mutableStateOf(false) }

                // Main content
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(localContext),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // tssign: the screen's dialog host, back handling, the screen and its set-up check
                    TSAuthenticationFragmentDialogContent(this@TSAuthenticationFragment, scheduledScreenTimeout).Content()
                }
            }
        }
    }

    /**
     * Composes the screen for one processState of (state, error code, token payload). In-progress
     * states and CHALLENGE_SUCCESS set consentCaptured. Error states request a dialog and still
     * compose the scaffold with the current consent. USER_CANCELED shows only the notification
     * drawer and returns before the scaffold. Since this runs on every recomposition, repeated
     * dialog requests rely on showCustomDialog ignoring calls while a dialog is showing.
     */
    @Composable
    fun DigitalSigningScreen(
        processState: Triple<ChallengeState?, String?, BaseDSTSTokenPayload?>,
        scheduledScreenTimeoutState: MutableState<Boolean>
    ) {
        // Guarded by scheduledScreenTimeoutState, so repeated recompositions in USER_CANCELED
        // schedule the timeout only once.
        fun scheduleScreenTimeout() {
            if (!scheduledScreenTimeoutState.value) {
                activityViewModel.scheduleScreenTimeout(screenTimeoutKey)
                scheduledScreenTimeoutState.value = true
            }
        }

        val consentContentItems: List<ConsentContentItem>?
        var consentCaptured by remember { mutableStateOf(Pair<Boolean, TSAuthTokenPayload?>(true, null)) }

        // Starts false. The drawer sets the target to true when it enters, and the timeout effect
        // or the return button sets it back to false to animate the drawer out before the fragment
        // finishes.
        val notificationNotCreated = remember {
            MutableTransitionState(false)
        }

        // Fallback error code for the dialogs when the challenge result carries none.
        val errorText = processState.second ?: DocumentType.Transaction.buildTag("A999")

        // A missing signRef shows the fatal dialog once the dialog state exists.
        if (args.signRef == null) {
            processFatalFailDialog()
        }

        // Collected only while the lifecycle is at least STARTED, starting from null before any
        // event.
        val screenTimeoutEvent = activityViewModel.screenTimeoutState
            .collectAsStateWithLifecycle(initialValue = null).value

        // Restarts on every new event value. Only an event equal to screenTimeoutKey marks the
        // fragment for closing and starts the drawer's exit animation; with a key of "abc", an
        // event "xyz" is ignored.
        LaunchedEffect(screenTimeoutEvent) {
            // Close the notification drawer once this screen has timed out
            if (screenTimeoutEvent != null && screenTimeoutEvent == screenTimeoutKey) {
                closeFragment = true
                notificationNotCreated.targetState = false
            }
        }

        when (processState.first) {
            ChallengeState.NOT_STARTED,
            ChallengeState.CHALLENGE_STARTED,
            ChallengeState.CHALLENGE_JWT_VERIFY_STARTED,
            ChallengeState.CHALLENGE_JWT_VERIFY_SUCCESS -> {
                consentCaptured = Pair(first = true, second = null)
            }

            ChallengeState.CHALLENGE_SUCCESS-> {
                // The safe cast leaves second null when the payload is not a TSAuthTokenPayload,
                // which yields an empty consent list.
                consentCaptured = Pair(first = false, second = processState.third as? TSAuthTokenPayload)
            }

            ChallengeState.CHALLENGE_EXPIRED-> {
                docSignChallengeExpired()
            }

            // Both 401 and 400 show the dialog tagged PROCESS_ERROR_DIALOG_TAG_400, so its Exit
            // and Contact Us buttons apply to both.
            ChallengeState.CHALLENGE_FAILED_401,
            ChallengeState.CHALLENGE_FAILED_400-> {
                process400FailDialog(errorText)
            }

            ChallengeState.CHALLENGE_FAILED_500-> {
                process500FailDialog(errorText)
            }

            ChallengeState.CHALLENGE_NO_NETWORK-> {
                noNetworkDialog("NO_NETWORK_DIALOG_TAG")
            }

            // A revoked certificate shares the generic fail dialog, whose buttons retry or exit.
            ChallengeState.CHALLENGE_NCA_CERT_REVOKED,
            ChallengeState.CHALLENGE_FAILED-> {
                processFailDialog(errorText)
            }

            ChallengeState.CHALLENGE_FAILED_FATAL_RESET-> {
                challengeFatalResetDialog(errorText)
            }

            ChallengeState.PROCESS_FATAL-> {
                processFatalFailDialog(errorText)
            }

            // Schedules the timeout once and shows only the drawer; the return below skips the
            // consent scaffold for this state.
            ChallengeState.USER_CANCELED -> {
                scheduleScreenTimeout()

                // Trigger drawer animation for the consent notification
                ConsentNotificationDrawerScreen(
                    stringResource(R.string.authentication_message),
                    viewModel.getSignTimestamp(),
                    notificationNotCreated,
                )
                return
            }

            else -> {}
        }

        // The consent list is built only when a payload exists; otherwise contentItems below falls
        // back to an empty list.
        val entityDetails = consentCaptured.second
        consentContentItems = entityDetails?.let {
            val items: MutableList<ConsentContentItem> = mutableListOf<ConsentContentItem>().apply {

                // Spacers built from a Modifier chain carry their own height and background, while
                // the argument-less SpacerItem calls further down pass no modifier.
                Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing03)
                    .background(MaterialTheme.colors.background)
                    .let {
                        add(ConsentContentItem.SpacerItem(it))
                    }

                add(
                    ConsentContentItem.LogoItem(
                        logo = CoreR.drawable.ndi_logo
                    )
                )

                Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing05)
                    .background(MaterialTheme.colors.background)
                    .let {
                        add(ConsentContentItem.SpacerItem(it))
                    }

                add(
                    ConsentContentItem.ServiceNameItem(
                        serviceName = entityDetails.client_name
                    )
                )

                add(
                    ConsentContentItem.PurposeItem(
                        purposeText = entityDetails.txn_instructions
                    )
                )

                Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.spacing.spacing07)
                    .background(MaterialTheme.colors.background)
                    .let {
                        add(ConsentContentItem.SpacerItem(it))
                    }

                Modifier
                    .height(MaterialTheme.spacing.spacing07)
                    .let {
                        add(ConsentContentItem.SpacerItem(it))
                    }

                // Consent section

                add(
                    ConsentContentItem.HeaderItem(
                        header = stringResource(R.string.ts_consent_header)
                    )
                )

                add(
                    ConsentContentItem.SpacerItem()
                )

                // The domain row appears only when client_fqdn is non-null; the spacer after it is
                // added either way.
                entityDetails.client_fqdn?.let { clientFqdn ->
                    add(
                        ConsentContentItem.DomainItem(
                            labelTitle = stringResource(R.string.ts_consent_label_domain),
                            domain = clientFqdn
                        )
                    )
                }

                add(
                    ConsentContentItem.SpacerItem()
                )

                // When the eye callback gets true, the hide state is set at once. When it gets
                // false, localAuthManager.shouldAuthenticate is asked with the digital-sign
                // readiness. If that returns true, the prompt starts with request code 468, whose
                // biometric success calls viewModel.onPinVerified(true); otherwise the hide state
                // is cleared directly.
                add(
                    ConsentContentItem.UserItem(
                        labelTitle = stringResource(R.string.ts_consent_label_digital_ID),
                        userName = activityViewModel.userName,
                        userPhoto = activityViewModel.photoOrDefault,
                        shouldMaskInfo = activityViewModel.getAlwaysHideIdCardsFlow(),
                        shouldHideInfo = viewModel.getAuthenticationState(),
                        eyeIconClick = {
                            if (it) {
                                viewModel.getAuthenticationState().value = true
                            } else {
                                if (localAuthManager.shouldAuthenticate(viewModel.isDigitalSignReady())) {
                                    gotoPinFingerprintEntry(468)
                                } else {
                                    viewModel.getAuthenticationState().value = false

                                }
                            }
                        }
                    )
                )

                add(
                    ConsentContentItem.SpacerItem()
                )

                add(
                    ConsentContentItem.LabelItem(
                        labelTitle = stringResource(R.string.ts_consent_label_ID),
                        labelValue = entityDetails.txn_id,
                    )
                )

                add(
                    ConsentContentItem.SpacerItem()
                )

                // iat is converted from seconds to milliseconds before formatting, so 60 becomes
                // 60000. Pattern and locale come from resources and the current configuration.
                add(
                    ConsentContentItem.TitleItem(
                        DateFormatter.format(
                            timestamp = TimeUnit.SECONDS.toMillis(entityDetails.iat),
                            pattern = stringResource(R.string.ds_date_time_format),
                            locale = LocalContext.current.resources.configuration.currentLocale()
                        )
                    )
                )

                Modifier
                    .height(MaterialTheme.spacing.spacing09)
                    .let {
                        add(ConsentContentItem.SpacerItem(it))
                    }
            }

            return@let items
        }

        val contentItems = consentContentItems ?: listOf()

        // Read once into a local, so the scaffold gets the same debouncer throughout this
        // composition.
        val debouncer = debouncer

        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarTitle = remember { mutableStateOf(getString(R.string.digital_signing_screen_string)) },
            topAppBarColor = remember { mutableStateOf(Color.Transparent) },
            // tssign: the consent list over the accept/decline bar (TSAuthenticationDigitalSigningScreenContent.kt)
            content = { paddingValues ->
                TSAuthenticationDigitalSigningScreenContent(
                    remember { mutableStateOf(consentCaptured) }.also { it.value = consentCaptured }, this, contentItems
                )(paddingValues)
            }
        )
    }

    /**
     * The tag is passed in. For NO_NETWORK_DIALOG_TAG, Retry calls startProcess and Cancel
     * finishes the fragment.
     */
    private fun noNetworkDialog(tag: String) {
        showCustomDialog(
            DialogState(
                dialogTag = tag,
                dialogTitle = getString(R.string.no_network_dialog_title),
                contentText = getString(R.string.no_network_dialog_desc),
                positiveText = getString(R.string.dialog_retry),
                negativeText = getString(R.string.dialog_cancel)
            )
        )
    }

    /**
     * Inserts the error code into the 400 template with withErrorCode. Exit finishes the fragment,
     * and Contact Us opens the contact screen with the current error code.
     */
    private fun process400FailDialog(errorString: String) {
        val dialogTitle = getString(R.string.process_error_dialog_title)
        val dialogDescTemplate = getString(R.string.process_error_400_dialog_desc_template)
        val dialogDesc = dialogDescTemplate.withErrorCode(errorString)
        val dialogPositiveBtnTitle = getString(R.string.dialog_exit)
        val dialogNegativeBtnTitle = getString(R.string.contact_us)

        showCustomDialog(DialogState(
            dialogTag = "PROCESS_ERROR_DIALOG_TAG_400",
            dialogTitle = dialogTitle,
            contentText = dialogDesc,
            positiveText = dialogPositiveBtnTitle,
            negativeText = dialogNegativeBtnTitle)
        )
    }

    /**
     * Passes the error code as a format argument to the template. This is the only dialog here
     * with three buttons: Retry, Contact Us, and a neutral Cancel that exits.
     */
    private fun process500FailDialog(errorString: String) {
        showCustomDialog(
            DialogState(
                dialogTag = "PROCESS_ERROR_DIALOG_TAG_500",
                dialogTitle = getString(R.string.process_error_dialog_title),
                contentText = getString(R.string.process_error_500_dialog_desc_template, errorString),
                positiveText = getString(R.string.dialog_retry),
                negativeText = getString(R.string.contact_us),
                neutralText = getString(R.string.dialog_cancel)
            )
        )
    }

    /**
     * Shared by CHALLENGE_FAILED and CHALLENGE_NCA_CERT_REVOKED; Retry calls startProcess and
     * Cancel exits.
     */
    private fun processFailDialog(errorString: String) {
        showCustomDialog(
            DialogState(
                dialogTag = "PROCESS_FAIL_DIALOG_TAG",
                dialogTitle = getString(R.string.process_fail_dialog_title),
                contentText = getString(R.string.process_fail_dialog_desc_template, errorString),
                positiveText = getString(R.string.dialog_retry),
                negativeText = getString(R.string.dialog_cancel)
            )
        )
    }

    /**
     * Has a single Exit button; handleDialogClick finishes the fragment for any button on this
     * tag.
     */
    private fun docSignChallengeExpired() {
        showCustomDialog(
            DialogState(
                dialogTag = "PROCESS_EXPIRED_DIALOG_TAG",
                dialogTitle = getString(R.string.process_expired_dialog_title),
                contentText = getString(R.string.process_expired_dialog_desc),
                positiveText = getString(R.string.dialog_exit)
            )
        )
    }

    /**
     * A null or blank error, as from the onCreateView call, shows the token message; any other
     * code fills the fail template. Every button on this tag exits.
     */
    private fun processFatalFailDialog(errorString: String? = null) {
        val dialogTitle = getString(R.string.process_fail_dialog_title)
        val dialogDesc = if (errorString.isNullOrBlank()) {
            // Token error
            getString(R.string.process_fatal_fail_token_dialog_desc)
        } else {
            // Other fatal error
            getString(R.string.process_fail_dialog_desc_template, errorString)
        }

        showCustomDialog(
            DialogState(
                dialogTag = "PROCESS_FATAL_FAIL_DIALOG_TAG",
                dialogTitle = dialogTitle,
                contentText = dialogDesc,
                positiveText = getString(R.string.dialog_cancel)
            )
        )
    }

    /**
     * DialogState is built positionally here, so the order must follow its constructor: title,
     * description, positive text, two nulls, false, then the tag.
     */
    private fun challengeFatalResetDialog(errorString: String) {
        val dialogTitle = getString(R.string.process_fail_dialog_title)
        val dialogDescTemplate = getString(R.string.ts_expired_device_dialog_desc_template)
        val dialogDesc = dialogDescTemplate.withErrorCode(errorString)
        val dialogPositiveBtnTitle = getString(R.string.dialog_exit)

        showCustomDialog(
            DialogState(
                dialogTitle,
                dialogDesc,
                dialogPositiveBtnTitle,
                null,
                null,
                false,
                "CHALLENGE_FATAL_FAIL_RESET_DIALOG_TAG"
            )
        )
    }

    /**
     * Sets the content before flipping visibility, so the dialog shows the new state. A request
     * made while a dialog is showing is dropped, not queued: with a 500 dialog open, a later
     * no-network request is lost.
     */
    internal fun showCustomDialog(customDialogState: DialogState) {
        showDialog?.let { showDialog ->
            if (!showDialog.value) {
                dialogState?.let { it.value = customDialogState }
                showDialog.value = true
            }
        }
    }

    /**
     * Returns without action when signRef is null. runBlocking blocks the calling thread, the main
     * thread from onStart or a dialog click, until the certificate check on the IO dispatcher
     * returns. A present certificate needing renewal goes to the welcome screen as a renewal, and
     * a present one that does not requests the challenge token. A missing certificate goes to the
     * welcome screen with the app-link sign type.
     */
    private fun startProcess() {
        val signRef = args.signRef ?: return
        val hasSignCert = runBlocking(dispatcherProvider.io()) {
            SpregCertUtil.checkSignCert(requireActivity().application, KeyAliasSource.AliasHolder.Signing)
        }
        if (hasSignCert) {
            if (SpregCertUtil.hasToRenewSignCert(KeyAliasSource.AliasHolder.Signing)) {
                navigateToDsWelcome(isSignCertGen1 = true)
            } else {
                viewModel.requestChallengeToken(signRef, DocumentType.Transaction)
            }
        } else {
            navigateToDsWelcome(isSignCertGen1 = false)
        }
    }

    /**
     * navigateSafe receives the action id alongside the directions.
     */
    private fun navigateToDSUnavailable(errorType: String) {
        findNavController().navigateSafe(
            TSAuthenticationFragmentDirections.actionTSAuthenticationFragmentToDigitalSigningUnavailable(errorType = errorType),
            R.id.action_TSAuthenticationFragment_to_digitalSigningUnavailable,
            DialogFactory.defaultNavOptions()
        )
    }

    /**
     * Picks the renewal type when a certificate exists but must be renewed, and the app-link type
     * when none exists; signRef is passed as it is, null included.
     */
    private fun navigateToDsWelcome(isSignCertGen1: Boolean) {
        val navController = findNavController()
        val navOptions = DialogFactory.dsWelcomeNavOptions { }
        val signRef = args.signRef
        val signType = if (isSignCertGen1) {
            "SIGN_TYPE_TXN_RENEWAL"
        } else {
            "SIGN_TYPE_TXN_APPLINK"
        }

        NavigationDispatcher.dispatch(
            navController,
            NavigationEvent.NavigateTo(
                navOptions,
                DSWelcomeFragmentArgs(
                    signType,
                    signRef
                )
            )
        )
    }

    /**
     * Calls startChallenge, then passes the second half of the challenge result to the Contact Us
     * screen as its error code.
     */
    private fun gotoContactUs() {
        viewModel.startChallenge()

        NavigationDispatcher.dispatch(
            findNavController(),
            NavigationEvent.NavigateTo(
                DialogFactory.contactUsNavOptions { },
                ContactUsFragmentArgs(
                    errorCode = viewModel.getChallengeResult().second
                )
            )
        )
    }

    /**
     * The checks run only while the challenge is NOT_STARTED and SpregCertUtil.beG() returns true.
     * A missing or false "myinfo" flag leads to the unavailable screen with "823-FN000", and a
     * digital sign that is not ready leads there with "823-FN001". Either return also skips the
     * foreground and authentication handling below. Any later state skips straight to that
     * handling.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.getChallengeResult().first == ChallengeState.NOT_STARTED) {
            if (SpregCertUtil.beG()) {
                securePref
                    .aBc_().let {
                        if (!it.getBoolean("myinfo", false)) {
                            navigateToDSUnavailable("823-FN000")
                            return
                        }
                    }
                if (!viewModel.isDigitalSignReady()) {
                    navigateToDSUnavailable("823-FN001")
                    return
                }
                startProcess()
            }
        }
        // A stop for a configuration change set configChanged, and this start consumes it. Only a
        // real return to the foreground can re-hide the details when authentication has expired.
        if (configChanged) {
            // config changed, do not handle app foreground event
            configChanged = false
        } else {
            // Handle app foreground event
            if (localAuthManager.isAuthenticationExpired()) {
                viewModel.getAuthenticationState().value = true
            }
        }

        // Resumes an interrupted authentication. NOT_AUTHENTICATED restarts the prompt with the
        // stored request code, and PIN_AUTHENTICATING re-registers the PIN result listener when
        // its key is missing. With a null listener list, contains yields null, which is not false,
        // so nothing is registered.
        viewModel.getAuthenticationDetail()?.let {
            val (authDetail, authType) = it

            when (authDetail) {
                AuthDetail.NOT_AUTHENTICATED -> {
                    gotoPinFingerprintEntry(authType)
                }

                AuthDetail.PIN_AUTHENTICATING -> {
                    val resultRequestKey = PinVerifyFragment.getCheckPinRequestKey(authType)
                    if (fragmentResultListeners?.contains(resultRequestKey) == false) {
                        startFragmentResultListener(resultRequestKey)
                    }
                }

                else -> {
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Timber.d(
            "Debug -- %s (info) -- %s",
            "config changed",
            "isChangingConfigurations: ${activity?.isChangingConfigurations}"
        )
        // During a configuration change the force-refresh flag is left as it is, and configChanged
        // suppresses the foreground handling on the next onStart.
        if (activity?.isChangingConfigurations == true) {
            configChanged = true
        } else {
            viewModel.startAuthentication(false)
        }

        // Finished attempts are cleared so the next onStart does not act on them.
        // NOT_AUTHENTICATED and PIN_AUTHENTICATING are kept for onStart to resume.
        viewModel.getAuthenticationDetail()?.let {
            when (it.first) {
                AuthDetail.AUTHENTICATED,
                AuthDetail.AUTHENTICATION_FAIL,
                AuthDetail.AUTHENTICATION_CANCELLED -> viewModel.setAuthenticationDetail(null)

                else -> {}
            }
        }
    }

    /**
     * Records NOT_AUTHENTICATED with the request code first, so onStart can restart the prompt if
     * the fragment stops before a result. Without usable biometrics, it goes straight to PIN
     * entry, passing the result of SpregCertUtil.aAO_ as hasWeakBiometric and calling aAw_ only
     * when that is true. Otherwise it shows the biometric prompt, with last-auth updating off for
     * request code 467.
     */
    internal fun gotoPinFingerprintEntry(requestCode: Int) {
        viewModel.setAuthenticationDetail(Pair(AuthDetail.NOT_AUTHENTICATED, requestCode))

        val application = requireActivity().application

        Timber.d("Debug -- %s (info) -- %s", "gotoPinFingerprintEntry", "start")

        if (!BiometricPromptLauncher.isBiometricEnabled(application)
            || !BiometricPromptLauncher.canAuthenticate(application)) {
            AnalyticsTracker.logEvent(analytics, "txns_pin")
            val hasWeakBiometric = SpregCertUtil.aAO_(application)
            gotoPinEntry(requestCode, hasWeakBiometric = hasWeakBiometric)
            if (!hasWeakBiometric) return
            SpregCertUtil.aAw_(application)
            return
        }

        AnalyticsTracker.logEvent(analytics, "txns_biometric")
        BiometricPromptLauncher.authenticate(
            application = application,
            fragment = this,
            promptInfo = null,
            updateLastAuth = shouldUpdateLastAuth(requestCode),
            localAuthManager = localAuthManager,
            onAuthFail = {
                viewModel.setAuthenticationDetail(Pair(AuthDetail.AUTHENTICATION_FAIL, requestCode))
            },
            onAuthSuccess = { cryptoObject ->
                cryptoObject?.mac?.let { mac ->
                    if (!SpregCertUtil.aAz_(application, mac)) {
                        // A MAC for which aAz_ returns false marks success: 467 navigates to the
                        // verifying screen, and 468 reports onPinVerified(true). aAz_ returning
                        // true goes to PIN entry with bioEnrollmentChanged, and a missing crypto
                        // object or MAC goes to plain PIN entry.
                        viewModel.setAuthenticationDetail(Pair(AuthDetail.AUTHENTICATED, requestCode))
                        when (requestCode) {
                            467 -> gotoVerifying()
                            468 -> viewModel.onPinVerified(true)
                            else -> {}
                        }
                    } else {
                        gotoPinEntry(requestCode, bioEnrollmentChanged = true)
                    }
                } ?: gotoPinEntry(requestCode)
            },
            onOtherException = { errString: CharSequence, ex: Throwable? ->
                if (ex is KeyPermanentlyInvalidatedException) {
                    // Biometric enrolment has changed
                    gotoPinEntry(requestCode, bioEnrollmentChanged = true)
                } else {
                    // Any error other than an invalidated key shows its text in a toast, then
                    // falls back to PIN entry without the enrolment flag.
                    AppContext.showToast(
                        "Biometrics: $errString",
                        application,
                        1
                    )
                    gotoPinEntry(requestCode)
                }
            },
            onAuthCancelled = {
                viewModel.setAuthenticationDetail(
                    Pair(AuthDetail.AUTHENTICATION_CANCELLED, requestCode)
                )
            },
            onAuthFailOrOnError = {
                gotoPinEntry(requestCode)
            }
        )
    }

    /**
     * Marks PIN_AUTHENTICATING and registers the result listener for the request code's key before
     * navigating, so the PIN screen's result finds a listener. networkTransaction is true and
     * updateLastAuth false only for 467; for 468 it is the reverse.
     */
    private fun gotoPinEntry(requestCode: Int, bioEnrollmentChanged: Boolean = false, hasWeakBiometric: Boolean = false) {
        viewModel.setAuthenticationDetail(Pair(AuthDetail.PIN_AUTHENTICATING, requestCode))
        val resultRequestKey = PinVerifyFragment.getCheckPinRequestKey(requestCode)
        startFragmentResultListener(resultRequestKey)
        val navController = findNavController()
        NavigationDispatcher.dispatch(
            navController,
            NavigationEvent.NavigateTo(
                args = PinVerifyFragmentArgs(
                    purpose = "PURPOSE_CHECK_PIN",
                    verifyText = null,
                    verifyDescText = getString(R.string.pin_verification_message),
                    requestCode = requestCode,
                    fragmentResultApi = true,
                    updateLastAuth = shouldUpdateLastAuth(requestCode),
                    bioEnrollmentChanged = bioEnrollmentChanged,
                    hasWeakBiometric = hasWeakBiometric,
                    networkTransaction = requestCode == 467
                )
            )
        )
    }

    /**
     * Reached after a successful biometric check with request code 467, or from code elsewhere in
     * the flow; navigateSafe gets the action id as well.
     */
    internal fun gotoVerifying() {
        findNavController().navigateSafe(
            TSAuthenticationFragmentDirections.actionTSAuthenticationFragmentToTSVerifyingFragment(),
            R.id.action_TSAuthenticationFragment_to_TSVerifyingFragment,
            DialogFactory.defaultNavOptions()
        )
    }

    /**
     * 467 is the only code that skips the last-auth update: 467 gives false, and 468 gives true.
     */
    private fun shouldUpdateLastAuth(requestCode: Int) = requestCode != 467

    /**
     * Shows the timestamped notification drawer. The DisposableEffect runs once when the drawer
     * enters composition and animates it in. ComposableStateCallback is given the transition's
     * current state and false. Its callback finishes the fragment only when closeFragment has been
     * set by the timeout effect or the return button.
     */
    @Composable
    private fun ConsentNotificationDrawerScreen(
        titleText: String,
        currentTime: Long,
        showAnimation: MutableTransitionState<Boolean>,
    ) {
        DisposableEffect(Unit) {
            // Play animation when first launched
            showAnimation.targetState = true

            onDispose { }
        }

        ComposableStateCallback(
            showAnimation.currentState,
            false,
            callback = {
                if (closeFragment) {
                    finishFragment()
                }
            }
        )

        val date = DateFormatter.format(
            timestamp = currentTime,
            pattern = stringResource(id = R.string.ds_date_time_format),
            locale = LocalContext.current.resources.configuration.currentLocale()
        )

        // The button label depends on whether the screen was launched from an app link.
        val buttonTag = if (AppLinkChecker.isAppLink(requireActivity())) {
            R.string.return_to_docsign_button
        } else {
            R.string.return_to_singpass_button
        }

        // The return button cancels the screen timeout and sets closeFragment before animating
        // out. The fragment is then finished by the state callback above, not by the click itself.
        NotificationDrawerScreen(
            headerText = titleText,
            dateTimeText = date,
            buttonText = stringResource(id = buttonTag),
            mutableTransitionState = showAnimation,
            backgroundColor = colorResource(id = CoreR.color.drawer_top_bar),
            animatedVectorDrawable = CoreR.drawable.ic_drawer_notification,
            debouncer = debouncer,
            buttonOnClick = {
                // Cancel screen-lock timer
                activityViewModel.cancelScreenTimeout()
                closeFragment = true
                showAnimation.targetState = false
            },
        )
    }

    companion object
}

/**
 * Shows the accept and deny bar only when not loading, and nothing while loading. The Boolean from
 * ConsentButtonsBar is forwarded unchanged to buttonClick.
 */
@Composable
internal fun ButtonBarContent(
    loading: Boolean,
    debouncer: DebouncedClickCallback,
    buttonClick: (Boolean) -> Unit,
) {
    if (!loading) {
        ConsentButtonsBar(
            modifier = Modifier.fillMaxWidth(),
            positiveButtonText = stringResource(AppResources.StringIds.acceptButtonLabel),
            negativeButtonText = stringResource(AppResources.StringIds.denyButtonLabel),
            debouncer = debouncer,
            buttonOnClick = { buttonClick(it) }
        )
    }
}
