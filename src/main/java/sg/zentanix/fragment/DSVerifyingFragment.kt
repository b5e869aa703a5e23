/*
 * Drives the screen that follows a document signing request, drawn entirely in Compose inside a
 * ComposeView. onViewCreated starts signing when the view model reports that it has not started.
 * DocSignVerifying then maps each sign state through a Crossfade to a loading or end-state screen,
 * or raises a dialog through showCustomDialog. Leaving takes two steps: goToDashboard or the back
 * handler records the pending action in closeFragment and sets the transition target to false, and
 * the callback passed to ComposableStateCallback then navigates. showDialog, dialogState and
 * showAnimation are fields filled during composition so that methods outside composition can drive
 * the dialog and the exit animation.
 */
package sg.zentanix.fragment

import timber.log.Timber
import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.BaseDSTSTokenPayload
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.DigitalSignState
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.DocumentType
import sg.zentanix.viewModel.DashBoardActivityViewModel
import o.AnalyticsTracker
import o.AppLinkChecker
import o.AppLinkLauncher
import common.DialogFactory
import common.findNavControllerOrNull
import common.withErrorCode
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider

/**
 * Shows the progress and the outcome of a document signing request.
 */
@AndroidEntryPoint
class DSVerifyingFragment : Hilt_DSVerifyingFragment() {

    /**
     * Holds the dialog's texts, buttons and tag. It is assigned from rememberDialogState during
     * composition, and showCustomDialog writes it before the dialog is shown.
     */
    private var dialogState: MutableState<DialogState>? = null

    /**
     * Whether the dialog is visible. It is null until the content is first composed, and while it
     * is null showCustomDialog does nothing.
     */
    private var showDialog: MutableState<Boolean>? = null

    // 1 = leave to the dashboard, 0 = navigate back, -1 = nothing pending
    @State
    var closeFragment: Int = -1

    /**
     * Transition state of the screen, assigned inside setContent so that goToDashboard and the
     * back handler can set its target to false. It is read with ?. because it is null before
     * composition.
     */
    var showAnimation: MutableTransitionState<Boolean>? = null

    /**
     * Scoped to the digital_signing_navigation graph, so the sign state lives in the graph's view
     * model rather than in this fragment.
     */
    internal val viewModel: DSAuthenticationFragmentViewModel by hiltNavGraphViewModels(R.id.digital_signing_navigation)

    /**
     * Activity-scoped; owns the screen timeout that this fragment schedules, cancels and observes.
     */
    private val activityViewModel: DashBoardActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // remembered states below last as long as the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                val showAnim = remember { MutableTransitionState(false) }
                showAnimation = showAnim
                val screenTimeout = remember { mutableStateOf(false) }

                // The lambda acts on closeFragment. goToDashboard sets it to 1 and the back
                // handler sets it to 0, each just before setting the animation's target to false.
                // ComposableStateCallback gets the current state with false as the anticipated
                // state. With -1 the screen stays where it is.
                ComposableStateCallback(
                    state = showAnim.currentState,
                    anticipatedState = false
                ) {
                    when (closeFragment) {
                        1 -> {
                            // When the screen was opened by an app link, closing the link replaces
                            // the navigation to home.
                            if (AppLinkChecker.isAppLink(requireActivity())) {
                                DialogFactory.closeAppLink(requireActivity())
                            } else {
                                NavigationDispatcher.dispatch(
                                    findNavController(),
                                    NavigationEvent.Home(
                                        DialogFactory.buildUponFadeInFadeOutNavOptions {
                                            // Removes every destination up to and including
                                            // enquiry_redirection, so back from home does not lead
                                            // into the signing flow again.
                                            popUpTo(
                                                R.id.enquiry_redirection
                                            ) { inclusive = true }
                                        }
                                    )
                                )
                            }
                        }

                        0 -> {
                            // Reset before navigating, so a further run of this callback does not
                            // navigate up a second time.
                            closeFragment = -1
                            Timber.i(
                                "Debug -- %s (info) -- %s",
                                "NotificationDrawerScreenAnimationListener",
                                "expected state happened and handled"
                            )
                            findNavControllerOrNull(this@DSVerifyingFragment)?.navigateUp()
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }

                // Starts as null, so the LaunchedEffect below does nothing until the activity view
                // model publishes a value.
                val tc = activityViewModel.screenTimeoutState.collectAsStateWithLifecycle(initialValue = null).value

                // Keyed on tc, so the check runs again each time the published value changes. Only
                // the value this fragment scheduled, screenTimeoutCallbackValue, sends the user to
                // the dashboard.
                LaunchedEffect(tc) {

                    if ((tc) == screenTimeoutCallbackValue) {
                        goToDashboard()
                    }
                }

                // Assumes the status details are never null. Any state other than success plays
                // the exit animation and then navigates up through the closeFragment 0 branch.
                BackHandler(enabled = true) {
                    // after a successful signing, back leads to the dashboard
                    if (viewModel.getSignStatusDetails()!!.first == DigitalSignState.DIGITAL_SIGN_SUCCESS) {
                        goToDashboard()
                    } else {
                        closeFragment = 0
                        showAnimation?.targetState = false
                    }
                }

                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Takes the colours, typography and shapes from the context's MDC theme so that
                // the Compose content matches the View-based theme.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // rememberSaveable keeps the dialog's open state across recreation. The field
                    // is assigned here, before DocSignVerifying runs in the same composition, so
                    // the dialog functions it calls find showDialog and dialogState already set.
                    showDialog = rememberSaveable { mutableStateOf(false) }
                    showDialog?.let {
                        dialogState = rememberDialogState(it)
                        dialogState?.let {
                            // Everything shown comes from dialogState, and each button click is
                            // passed with the dialog's tag to handleDialogClick.
                            TitleTextPopUpDialog(
                                title = it.value.dialogTitle,
                                bodyText = it.value.contentText,
                                show = showDialog!!,
                                positiveButton = it.value.positiveText,
                                negativeButton = it.value.negativeText,
                                neutralButton = it.value.neutralText,
                                dismissOnClickOutside = it.value.dismissOnClickOutside,
                                debouncer = debouncer,
                                onButtonClick = { type -> handleDialogClick(it.value.dialogTag, type) }
                            )
                        }
                    }

                    LargeScreenSupport {
                        DocSignVerifying(
                            viewModel.getSignStatusDetails()!!,
                            showAnim,
                            screenTimeout
                        )
                    }
                }
            }
        }
    }

    /**
     * This screen's destination id, the same one gotoContactUs pops up to.
     */
    override val fragmentId: Int
        get() = R.id.digital_signing_verifying

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts only from the not-started state, so a recreated view does not send a second
        // signing request once one is running or done.
        if (viewModel.getSignStatusDetails()!!.first == DigitalSignState.DIGITAL_SIGN_NOT_STARTED)
            viewModel.startDigitalSigning()
    }

    override fun setSystemBarColor() {
        // the system bar colour is left unchanged on this screen
    }

    /**
     * Turns the triple (state, error code, payload) into side effects and UI. The when block runs
     * on every recomposition. Failure states raise a dialog, and 404 and non-app-link success
     * schedule the screen timeout. App-link success opens the launch URL and closes the link. The
     * Crossfade then chooses what is drawn.
     */
    @Composable
    internal fun DocSignVerifying(
        signState: Triple<DigitalSignState, String?, BaseDSTSTokenPayload?>,
        showAnimation: MutableTransitionState<Boolean>,
        screenTimeout: MutableState<Boolean>
    ) {
        val apiSignState = signState.first

        val orSigningString = stringResource(R.string.or_signing)
        val dssWarningString = stringResource(R.string.document_signing_notice)
        // Starts as the signing text and becomes the notice text if AppLinkLauncher invokes the
        // callback passed to it on success.
        val loadingMessage: MutableState<String> = remember { mutableStateOf(orSigningString) }

        // starts the screen timeout only once per screen
        fun scheduleScreenTimeout(
            screenTimeout: MutableState<Boolean>,
            fragment: DSVerifyingFragment
        ) {
            // screenTimeout is remembered in onCreateView, so repeated recompositions in the same
            // state schedule the timeout only once. The value passed here is the one the
            // LaunchedEffect later matches.
            if (!screenTimeout.value) {
                fragment.activityViewModel.scheduleScreenTimeout(fragment.screenTimeoutCallbackValue)
                screenTimeout.value = true
            }
        }

        when {
            // These dialog functions are called again on each recomposition, but showCustomDialog
            // ignores calls while a dialog is already open.
            apiSignState == DigitalSignState.DIGITAL_SIGN_NO_NETWORK -> {
                noNetworkDialog()
            }

            apiSignState == DigitalSignState.DIGITAL_SIGNING_NCA_CERT_REVOKED -> {
                processFailDialog(getErrorString(signState.second))
            }

            apiSignState == DigitalSignState.DIGITAL_SIGN_FAILED -> {
                processFailDialog(getErrorString(signState.second))
            }

            apiSignState == DigitalSignState.DIGITAL_SIGN_FAILED_400 -> {
                process400FailDialog(getErrorString(signState.second))
            }

            apiSignState == DigitalSignState.DIGITAL_SIGN_FAILED_404 -> {
                // No dialog appears here. The Crossfade draws the end-state screen, and when the
                // scheduled value comes back through screenTimeoutState the LaunchedEffect moves
                // to the dashboard.
                scheduleScreenTimeout(screenTimeout, this)
            }

            apiSignState == DigitalSignState.DIGITAL_SIGN_FAILED_500 -> {

                process500FailDialog(getErrorString(signState.second))
            }

            apiSignState == DigitalSignState.PROCESS_FATAL -> {
                processFatalFailDialog(getErrorString(signState.second))
            }

            apiSignState == DigitalSignState.DIGITAL_SIGN_SUCCESS -> {
                if (AppLinkChecker.isAppLink(requireActivity())) {
                    AnalyticsTracker.logEvent(analytics, "dss_applink_success")
                    // The launch URL is optional, and the app link is closed whether or not a URL
                    // was opened.
                    viewModel.appLaunchURL?.let { result ->
                        AppLinkLauncher.openAppLaunchUrl(
                            result,
                            requireActivity()
                        ) { loadingMessage.value = dssWarningString }
                    }
                    DialogFactory.closeAppLink(requireActivity())
                } else {
                    // Checked before scheduleScreenTimeout sets the flag, so the QR success event
                    // is logged once, on the first composition in the success state.
                    if (!screenTimeout.value) AnalyticsTracker.logEvent(analytics, "dss_qr_success")
                    scheduleScreenTimeout(screenTimeout, this)
                }
            }
        }

        // NOT_STARTED and STARTED show the loading animation. FATAL_RESET, 404 and non-app-link
        // success show an end-state screen whose action goes to the dashboard. Every other state
        // draws nothing, leaving any dialog as the only content.
        Crossfade(targetState = apiSignState, label = "cfSigningState") { state ->
            when (state) {
                DigitalSignState.DIGITAL_SIGN_NOT_STARTED,
                DigitalSignState.DIGITAL_SIGN_STARTED -> {
                    IndeterminateLoadingScreen(
                        lottieDrawableResId = R.raw.white_loading_indicator,
                        manualLoopAnim = true,
                        loadingText = loadingMessage.value,
                        loadingTextColor = MaterialTheme.colors.onBackground,
                        loadingSubText = stringResource(id = R.string.please_wait_does_not_take_long)
                    )
                }

                DigitalSignState.DIGITAL_SIGN_FAILUED_FATAL_RESET, DigitalSignState.DIGITAL_SIGN_FAILED_404 -> {
                    val errorCode = getErrorString(signState.second)
                    DocSigningEndStateScreen(
                        signingState = apiSignState,
                        errorCode = errorCode,
                        currentTime = viewModel.getSignTimestamp(),
                        debouncer = debouncer,
                        showAnimation = showAnimation
                    ) {
                        goToDashboard()
                    }
                }

                DigitalSignState.DIGITAL_SIGN_SUCCESS -> {
                    // In app-link mode nothing is drawn, because the link is already closed above.
                    if (!AppLinkChecker.isAppLink(requireActivity())) {
                        DocSigningEndStateScreen(
                            signingState = apiSignState,
                            currentTime = viewModel.getSignTimestamp(),
                            debouncer = debouncer,
                            showAnimation = showAnimation
                        ) {
                            goToDashboard()
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Cancels the pending screen timeout, records 1 and starts the exit animation. The navigation
     * itself happens in the closeFragment callback.
     */
    internal fun goToDashboard() {
        activityViewModel.cancelScreenTimeout()
        closeFragment = 1
        showAnimation?.targetState = false
    }

    /**
     * A missing error code is replaced by the tag DocumentType.Document.buildTag builds from
     * "B999", so dialogs and Contact Us always receive a non-null string.
     */
    internal fun getErrorString(errorCode: String?): String = errorCode ?: DocumentType.Document.buildTag("B999")

    private fun gotoContactUs() {
        val navController = findNavController()
        // Pops this screen inclusively, so back from Contact Us does not return to the verifying
        // screen.
        val navOptions = DialogFactory.buildUponRightInLeftOutNavOptions {
            popUpTo(
                R.id.digital_signing_verifying
            ) { inclusive = true }
        }
        // Passes the same error code the failure dialog showed, or the fallback tag when none was
        // reported.
        val errorCodeValue = getErrorString(viewModel.getSignStatusDetails()!!.second)
        NavigationDispatcher.dispatch(
            navController,
            NavigationEvent.ContactUs(
                navOptions,
                ContactUsFragmentArgs(errorCode = errorCodeValue)
            )
        )
    }

    private fun goBack() {
        // Calls runDigitalSign on the view model before leaving. In app-link mode the link is
        // closed instead of navigating up.
        viewModel.runDigitalSign()
        if (AppLinkChecker.isAppLink(requireActivity()))
            DialogFactory.closeAppLink(requireActivity())
        else
            findNavController().navigateUp()
    }

    /**
     * A null tag is ignored. Click types without a branch do nothing, while the fatal dialog goes
     * back on any click.
     */
    private fun handleDialogClick(dialagTag: String?, type: PopUpClickType) {
        dialagTag?.let {
            when (it) {
                "SIGN_NO_NETWORK_DIALOG_TAG",
                "NO_NETWORK_DIALOG_TAG" -> {
                    if (type is PopUpClickType.POSITIVE) {
                        // Positive retries signing from this screen; negative leaves through
                        // goBack.
                        viewModel.startDigitalSigning()
                    } else if (type is PopUpClickType.NEGATIVE) {
                        goBack()
                    }
                }

                "PROCESS_FAIL_DIALOG_TAG" -> {
                    if (type is PopUpClickType.POSITIVE) {
                        viewModel.startDigitalSigning()
                    } else if (type is PopUpClickType.NEGATIVE) {
                        goBack()
                    }
                }

                "PROCESS_FATAL_FAIL_DIALOG_TAG" -> {
                    goBack()
                }

                "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400" -> {
                    // A 400 failure offers no retry: positive leaves, and negative opens Contact
                    // Us.
                    if (type is PopUpClickType.POSITIVE) {
                        goBack()
                    } else if (type is PopUpClickType.NEGATIVE) {
                        gotoContactUs()
                    }
                }

                "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500" -> {
                    // Only the 500 dialog has three buttons: retry, Contact Us, and cancel as the
                    // neutral button.
                    if (type is PopUpClickType.POSITIVE) {
                        viewModel.startDigitalSigning()
                    } else if (type is PopUpClickType.NEGATIVE) {
                        gotoContactUs()
                    } else if (type is PopUpClickType.NEUTRAL) {
                        goBack()
                    }
                }
            }
        }
    }

    private fun showCustomDialog(
        dialogTitle: String,
        dialogMessageText: String,
        positiveText: String,
        negativeText: String? = null,
        neutralText: String? = null,
        dismissOnClickOutside: Boolean = false,
        dialogTag: String
    ) {
        // Does nothing before the content is composed (showDialog null) or while a dialog is open.
        // This keeps repeated calls from recomposition from replacing the visible dialog.
        showDialog?.let {
            if (!it.value) {
                val state: DialogState = DialogState(
                    dialogTitle = dialogTitle,
                    contentText = dialogMessageText,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    neutralText = neutralText,
                    dismissOnClickOutside = dismissOnClickOutside,
                    dialogTag = dialogTag
                )
                // The state is written before visibility turns on, so the dialog first appears
                // with the new texts and tag.
                dialogState?.let { it.value = state }

                it.value = true
            }
        }
    }

    private fun noNetworkDialog() {
        showCustomDialog(
            getString(R.string.no_network_when_signing_digitally), getString(
                R.string.no_network_when_signing_digitally_desc
            ),
            getString(R.string.retry),
            getString(R.string.cancel),
            dialogTag = "NO_NETWORK_DIALOG_TAG"
        )
    }

    /**
     * The error goes in through withErrorCode, while the 500 and plain failure dialogs pass it as
     * a format argument to getString.
     */
    private fun process400FailDialog(error: String) {
        showCustomDialog(
            getString(R.string.something_went_wrong),
            getString(R.string.please_contact_us_400_error).withErrorCode(error),
            getString(R.string.ok),
            getString(R.string.contact_us),
            dialogTag = "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400"
        )
    }

    private fun process500FailDialog(error: String) {
        showCustomDialog(
            getString(R.string.something_went_wrong),
            getString(R.string.please_contact_us_500_error, error),
            getString(R.string.retry),
            getString(R.string.contact_us),
            getString(R.string.cancel),
            dialogTag = "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500"
        )
    }

    private fun processFailDialog(error: String) {
        showCustomDialog(
            getString(R.string.sign_failed),
            getString(R.string.sign_failed_desc, error),
            getString(R.string.retry),
            getString(R.string.cancel),
            dialogTag = "PROCESS_FAIL_DIALOG_TAG"
        )
    }

    private fun processFatalFailDialog(error: String) {
        // The only button is cancel, passed as the positive text, and handleDialogClick sends any
        // click on this tag to goBack.
        showCustomDialog(
            getString(R.string.sign_failed),
            getString(R.string.sign_failed_desc, error),
            getString(R.string.cancel),
            dialogTag = "PROCESS_FATAL_FAIL_DIALOG_TAG"
        )
    }

    companion object

    /**
     * Marks this screen's timeout in the shared activity view model. It is scheduled with this
     * value and compared against screenTimeoutState.
     */
    private val screenTimeoutCallbackValue: String =
        "DS_VERIFYING_CALLBACK_VALUE"
}
