/*
 * Shows the progress and result of signing a transaction, driven by the sign status held in the
 * nav-graph-scoped view model. onViewCreated starts signing when it has not yet started, and the
 * Compose content passes the current status to TxnSignVerifying, which shows a tagged dialog, a
 * spinner or an end screen for each state. Dialog button clicks come back through
 * handleDialogClick and are handled by tag. Most exits happen in two steps: closeFragment records
 * the pending action, showAnimation's target is set to false, and the ComposableStateCallback
 * navigates once the animation reaches false. In app-link mode most exits close the activity
 * instead, and a screen timeout scheduled on the activity view model leads back to goToDashboard.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.MutableTransitionState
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import o.AnalyticsTracker
import o.AppLinkChecker
import o.AppLinkLauncher
import common.DialogFactory
import timber.log.Timber
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import common.withErrorCode
import common.findNavControllerOrNull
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

/**
 * The Hilt entry point lets the nav-graph and activity view model delegates below be injected.
 */
@AndroidEntryPoint
class TSVerifyingFragment : Hilt_TSVerifyingFragment() {
    /**
     * Also used in gotoContactUs, which pops this destination inclusively so that Contact Us
     * replaces this screen.
     */
    override val fragmentId: Int get() = R.id.TSVerifyingFragment
    /**
     * Scoped to the authentication_flow graph, so the sign status is shared with the other screens
     * in that graph and survives this view being recreated.
     */
    internal val viewModel: DSAuthenticationFragmentViewModel by hiltNavGraphViewModels(R.id.authentication_flow) // tssign: the graph around both transaction screens
    /**
     * Activity-scoped, so the scheduled screen timeout and its state belong to the activity rather
     * than to this fragment's view.
     */
    private val activityViewModel: DashBoardActivityViewModel by activityViewModels()
    /**
     * Assigned during composition. Until the first composition it is null, so goToDashboard can
     * set closeFragment but cannot start the closing animation.
     */
    var showAnimation: MutableTransitionState<Boolean>? = null

    /**
     * Created inside the theme block by rememberSaveable. showCustomDialog does nothing while this
     * is still null.
     */
    internal var showDialog: MutableState<Boolean>? = null

    /**
     * Holds the title, texts and tag of the dialog to draw. showCustomDialog writes it just before
     * setting showDialog to true.
     */
    internal var dialogState: MutableState<DialogState>? = null

    // Pending action once the animation has ended: -1 none, 0 pop back stack, 1 go to the dashboard
    @State
    var closeFragment: Int = -1

    /**
     * Passed to scheduleScreenTimeout and compared with screenTimeoutState, so this screen reacts
     * only when the emitted value equals its own callback value.
     */
    private val screenTimeoutCallbackValue: String = "TS_VERIFYING_CALLBACK_VALUE"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed, not when the view is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@TSVerifyingFragment.viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                val (colors, typography, shapes) = createMdcTheme(context, LocalLayoutDirection.current)

                // Starts at false and is remembered per composition. Any exit path sets its
                // targetState to false, and the callback below watches currentState.
                val showAnim = remember { MutableTransitionState(false) }
                showAnimation = showAnim
                // Not saved across recreation, so a recreated view may schedule the timeout again.
                val scheduledScreenTimeout = remember { mutableStateOf(false) }

                // Carries out the pending closeFragment action when the animation state is false
                ComposableStateCallback(state = showAnim.currentState, anticipatedState = false) {
                    if (closeFragment == 0) {
                        closeFragment = -1
                        Timber.d("Debug -- %s (info) -- %s", "NotificationDrawerScreenAnimationListener", "expected state happened and handled")
                        this@TSVerifyingFragment.findNavControllerOrNull()?.popBackStack()
                    } else if (closeFragment == 1) {
                        closeFragment = -1
                        Timber.d("Debug -- %s (info) -- %s", "NotificationDrawerScreenAnimationListener", "expected state happened and handled")
                        // Goes home and pops up to the dashboard destination inclusively, so the
                        // signing screens are not left beneath it.
                        NavigationDispatcher.dispatch(navController = NavHostFragment.findNavController(this@TSVerifyingFragment), event = NavigationEvent.Home(
                            navOptions = DialogFactory.buildUponFadeInFadeOutNavOptions {
                                popUpTo(R.id.cosntraint_dashboard_sg) { inclusive = true }
                            }
                        ))
                    }
                }

                // Null until the activity flow emits. Collection is tied to the lifecycle, so it
                // is not collected while this screen is below STARTED.
                val screenTimeoutState = activityViewModel.screenTimeoutState
                    .collectAsStateWithLifecycle(initialValue = null).value

                // Runs again only when the collected value changes, and it reacts only to this
                // screen's callback value.
                LaunchedEffect(screenTimeoutState) {
                    if (screenTimeoutState == screenTimeoutCallbackValue) {
                        goToDashboard()
                    }
                }

                // Always enabled, so this screen handles every back press itself and never leaves
                // the default back behaviour to run.
                BackHandler(enabled = true) {
                    // Throws if the view model has no status details. A successful sign leaves
                    // through goToDashboard, and any other state pops back after the closing
                    // animation.
                    if (viewModel.getSignStatusDetails()!!.first == DigitalSignState.DIGITAL_SIGN_SUCCESS) {
                        goToDashboard()
                    } else {
                        showAnimation?.targetState = false
                        closeFragment = 0
                    }
                }

                SpmCdiThemeFromMdcAdapter(darkTheme = ThemeProvider.isDarkTheme(context), colors = colors, typography = typography, shapes = shapes) {
                    // Saved across recreation, so a dialog that was open is still flagged visible
                    // after a configuration change.
                    showDialog = rememberSaveable { mutableStateOf(value = false) }
                    showDialog?.let { showDialog ->
                        dialogState = rememberDialogState(showDialog)
                        dialogState?.let { dialogState ->
                            TitleTextPopUpDialog(
                                title = dialogState.value.dialogTitle,
                                bodyText = dialogState.value.contentText,
                                show = showDialog,
                                positiveButton = dialogState.value.positiveText,
                                negativeButton = dialogState.value.negativeText,
                                neutralButton = dialogState.value.neutralText,
                                dismissOnClickOutside = dialogState.value.dismissOnClickOutside,
                                debouncer = debouncer,
                                onButtonClick = { clickType ->
                                    handleDialogClick(dialogState.value.dialogTag, clickType)
                                }
                            )
                        }
                    }
                    LargeScreenSupport {
                        // The status is read here again and passed to TxnSignVerifying, which
                        // decides both the dialog and the screen to show.
                        TxnSignVerifying(viewModel.getSignStatusDetails()!!, showAnim, scheduledScreenTimeout)
                    }
                }
            }
        }

    /**
     * Maps a dialog's tag and clicked button to an action. A tag not listed here falls through the
     * when and is ignored.
     */
    internal fun handleDialogClick(dialogTag: String?, clickType: PopUpClickType) {
        when (dialogTag) {
            // Both no-network tags share the same handling: retry starts signing again, cancel
            // goes back.
            NO_NETWORK_DIALOG_TAG,
            SIGN_NO_NETWORK_DIALOG_TAG -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> viewModel.startDigitalSigning()
                    is PopUpClickType.NEGATIVE -> goBack()
                    else -> {} // do nothing
                }
            }
            // Same button mapping as the no-network dialog.
            PROCESS_FAIL_DIALOG_TAG -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> viewModel.startDigitalSigning()
                    is PopUpClickType.NEGATIVE -> goBack()
                    else -> {} // do nothing
                }
            }
            // The fatal dialog has only one button, so every click type goes back.
            PROCESS_FATAL_FAIL_DIALOG_TAG -> {
                goBack()
            }
            // Three-button dialog: positive retries, negative opens Contact Us with the error
            // code, neutral goes back.
            PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500 -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> viewModel.startDigitalSigning()
                    is PopUpClickType.NEGATIVE -> gotoContactUs()
                    is PopUpClickType.NEUTRAL -> goBack()
                    else -> {} // do nothing
                }
            }
            // Positive goes back and negative opens Contact Us. Any other click type does nothing.
            PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400 -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> goBack()
                    is PopUpClickType.NEGATIVE -> gotoContactUs()
                    else -> {} // do nothing
                }
            }
            // The positive button opens DSWelcomeFragment with SIGN_TYPE_TXN_RENEWAL. The negative
            // button leaves through the app link or goes to the dashboard.
            NCA_CERT_REVOKED_TAG -> {
                when (clickType) {
                    is PopUpClickType.POSITIVE -> {
                        NavigationDispatcher.dispatch(
                            navController = NavHostFragment.findNavController(this),
                            event = NavigationEvent.NavigateTo(
                                navOptions = DialogFactory.buildUponRightInFadeOutNavOptions {
                                    // Popping the whole authentication_flow graph (the view model's
                                    // scope) also clears the nav-graph-scoped viewModel, so renewal
                                    // starts without this signing state.
                                    popUpTo(R.id.authentication_flow) { inclusive = true }
                                },
                                args = DSWelcomeFragmentArgs("SIGN_TYPE_TXN_RENEWAL", "")
                            )
                        )
                    }

                    is PopUpClickType.NEGATIVE -> {
                        // In app-link mode the stored launch URL is opened when it is present, and
                        // the activity is closed whether or not a URL exists.
                        if (AppLinkChecker.isAppLink(requireActivity())) {
                            viewModel.appLaunchURL?.let {
                                AppLinkLauncher.openDeeplink(deeplinkUrl = it, activity = requireActivity())
                            }
                            DialogFactory.closeActivity(activity = requireActivity())
                        } else {
                            goToDashboard()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Only NOT_STARTED triggers signing. A view recreated while signing is running, or after a
     * result, does not start signing again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when(viewModel.getSignStatusDetails()!!.first) {
            DigitalSignState.DIGITAL_SIGN_NOT_STARTED -> viewModel.startDigitalSigning()
            else -> { } //do nothing
        }
    }

    /**
     * Runs as part of composition, so the state branch below executes on each recomposition.
     * showCustomDialog and scheduleScreenTimeoutOnce hold the guards that keep those calls from
     * repeating their effect.
     */
    @Composable
    internal fun TxnSignVerifying(
        signStatusDetails: Triple<DigitalSignState, String?, BaseDSTSTokenPayload?>,
        showAnimation: MutableTransitionState<Boolean>,
        scheduledScreenTimeoutState: MutableState<Boolean>,
    ) {
        // The token payload in the third element is not used by this screen.
        val (signingState, signingError, _) = signStatusDetails
        val signingText = stringResource(id = R.string.sign)
        val signedText = stringResource(id = R.string.signed)
        // Starts with the signing text. The deep-link callback below switches it to the signed
        // text, which the spinner then shows.
        val spinnerText = remember { mutableStateOf(signingText) }
        when (signingState) {
            DigitalSignState.DIGITAL_SIGN_NO_NETWORK -> noNetworkDialog()
            DigitalSignState.DIGITAL_SIGNING_NCA_CERT_REVOKED -> invalidAccountDialog(getErrorString(signingError))
            DigitalSignState.DIGITAL_SIGN_FAILED -> processFailDialog(getErrorString(signingError))
            DigitalSignState.DIGITAL_SIGN_FAILED_400 -> process400FailDialog(getErrorString(signingError))
            DigitalSignState.DIGITAL_SIGN_FAILED_500 -> process500FailDialog(getErrorString(signingError))
            // A 404 shows no dialog. It only schedules the timeout, and the end screen in the
            // Crossfade below covers the rest.
            DigitalSignState.DIGITAL_SIGN_FAILED_404 -> scheduleScreenTimeoutOnce(scheduledScreenTimeoutState)
            DigitalSignState.PROCESS_FATAL -> processFatalFailDialog(getErrorString(signingError))
            // On success in app-link mode the event is logged, the launch URL is opened if it is
            // present, and the activity is closed. No success screen is drawn for this case.
            DigitalSignState.DIGITAL_SIGN_SUCCESS -> if (AppLinkChecker.isAppLink(requireActivity())) {
                AnalyticsTracker.logEvent(analytics, "txns_applink_success")
                viewModel.appLaunchURL?.let {
                    AppLinkLauncher.openDeeplink(deeplinkUrl = it, activity = requireActivity()) { spinnerText.value = signedText }
                }
                DialogFactory.closeActivity(activity = requireActivity())
            } else {
                // The flag is checked before scheduleScreenTimeoutOnce sets it, so the QR success
                // event is logged only on the pass that schedules the timeout.
                if (!scheduledScreenTimeoutState.value) AnalyticsTracker.logEvent(analytics, "txns_qr_success")
                scheduleScreenTimeoutOnce(scheduledScreenTimeoutState)
            }
            else -> {
                //do nothing
            }
        }

        // Cross-fades between screens keyed on the state, and `it` is the state being drawn.
        // States not listed here draw nothing, which leaves only a dialog, if one is showing.
        Crossfade(targetState = signingState, label = "cfSigningState") {
            when (it) {
                // These end screens show the error code, or the B999 fallback, together with the
                // sign timestamp. Their button goes to the dashboard.
                DigitalSignState.DIGITAL_SIGN_FAILED_404,
                DigitalSignState.DIGITAL_SIGN_FAILUED_FATAL_RESET -> {
                    txnSigningEndStateScreen(
                        signingState,
                        getErrorString(signingError),
                        viewModel.getSignTimestamp(),
                        debouncer,
                        showAnimation
                    ) {
                        goToDashboard()
                    }
                }
                // Shows the spinner both before signing starts and while it runs, labelled with
                // spinnerText.
                DigitalSignState.DIGITAL_SIGN_NOT_STARTED, DigitalSignState.DIGITAL_SIGN_STARTED -> {
                    IndeterminateLoadingScreen(
                        drawableResId = R.drawable.loading_indicator,
                        drawableSize = dimensionResource(id = R.dimen.loadingSize),
                        loadingTextColor = colorResource(id = R.color.loadingColor),
                        loadingText = spinnerText.value,
                        loadingSubText = stringResource(id = R.string.pls_wait)
                    )
                }
                // Outside app-link mode success draws the end screen. In app-link mode nothing is
                // drawn, because the activity is being closed above.
                DigitalSignState.DIGITAL_SIGN_SUCCESS -> if (!AppLinkChecker.isAppLink(requireActivity())) {
                    txnSigningEndStateScreen(
                        signingState,
                        timeInMilli = viewModel.getSignTimestamp(),
                        debouncer = debouncer,
                        viewState = showAnimation
                    ) {
                        goToDashboard()
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * The MutableState guard turns repeated calls from recomposition into one schedule request
     * until the state is recreated.
     */
    private fun scheduleScreenTimeoutOnce(scheduledScreenTimeoutState: MutableState<Boolean>) {
        if (!scheduledScreenTimeoutState.value) {
            activityViewModel.scheduleScreenTimeout(screenTimeoutCallbackValue)
            scheduledScreenTimeoutState.value = true
        }
    }

    /**
     * Example: a null error becomes the Transaction tag built from "B999", so dialogs and Contact
     * Us always receive a code.
     */
    internal fun getErrorString(signingError: String?): String = signingError ?: DocumentType.Transaction.buildTag("B999")

    /**
     * Pops this screen inclusively and passes the current error code, or the fallback, to Contact
     * Us.
     */
    private fun gotoContactUs() {
        val navigator = NavHostFragment.findNavController(this)
        val directions = DialogFactory.buildUponRightInLeftOutNavOptions {
            popUpTo(R.id.TSVerifyingFragment) {
                inclusive = true
            }
        }
        val args = ContactUsFragmentArgs(errorCode = getErrorString(viewModel.getSignStatusDetails()!!.second))
        NavigationDispatcher.dispatch(
            navController = navigator,
            event = NavigationEvent.NavigateTo(
                navOptions = directions,
                args = args
            )
        )
    }

    /**
     * Cancels the pending timeout first, so a timeout emission cannot call this again after the
     * user has already left. Outside app-link mode the actual navigation happens later in the
     * animation callback when closeFragment is 1.
     */
    internal fun goToDashboard() {
        activityViewModel.cancelScreenTimeout()
        if(AppLinkChecker.isAppLink(requireActivity())) {
            DialogFactory.closeActivity(activity = requireActivity())
        } else {
            closeFragment = 1
        }
        showAnimation?.targetState = false
    }

    /**
     * Calls runDigitalSign on the view model before leaving. It pops right away, without the
     * closing animation that the back handler waits for.
     */
    private fun goBack() {
        viewModel.runDigitalSign()
        if(AppLinkChecker.isAppLink(requireActivity())) {
            DialogFactory.closeActivity(activity = requireActivity())
        } else {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * Ignores the request while a dialog is visible, so the calls repeated on each recomposition
     * do not replace a dialog the user is reading.
     */
    private fun showCustomDialog(title: String, content: String, positiveButtonText: String, negativeButtonText: String? = null, neutralButtonText: String? = null, cancelOnTouchOutside: Boolean = false, dialogTag: String) {
        showDialog?.let { showDialogState ->
            if(!showDialogState.value) {
                val dialogState = DialogState(
                    dialogTitle = title,
                    contentText = content,
                    positiveText = positiveButtonText,
                    negativeText = negativeButtonText,
                    neutralText = neutralButtonText,
                    dismissOnClickOutside = cancelOnTouchOutside,
                    dialogTag = dialogTag
                )
                // If dialogState has not been created yet, only the visibility flag changes and
                // the previous content stays.
                this.dialogState?.value = dialogState
                showDialogState.value = true
            }
        }
    }

    /**
     * Tagged NO_NETWORK_DIALOG_TAG, so retry starts signing and cancel goes back.
     */
    private fun noNetworkDialog() {
        showCustomDialog(
            title = getString(R.string.no_network_title),
            content = getString(R.string.no_network_desc),
            positiveButtonText = getString(R.string.try_again_cap),
            negativeButtonText = getString(R.string.cancel_Uppercase),
            dialogTag = NO_NETWORK_DIALOG_TAG
        )
    }

    /**
     * The error code is formatted into the revoked-certificate message. The buttons lead to
     * account renewal or to cancel.
     */
    private fun invalidAccountDialog(signingError: String) {
        showCustomDialog(
            title = getString(R.string.ca_validation_fail_title),
            content = getString(R.string.ca_certificate_revoked_msg, signingError),
            positiveButtonText = getString(R.string.renew_account),
            negativeButtonText = getString(R.string.cancel_Uppercase),
            dialogTag = NCA_CERT_REVOKED_TAG
        )
    }

    /**
     * The error code is appended with withErrorCode rather than passed as a format argument like
     * the other dialogs.
     */
    private fun process400FailDialog(signingError: String) {
        showCustomDialog(
            title = getString(R.string.doc_sign_failed),
            content = getString(R.string.ca_tandc_failure_100002).withErrorCode(signingError),
            positiveButtonText = getString(R.string.try_again),
            negativeButtonText = getString(R.string.contact_us),
            dialogTag = PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400
        )
    }

    /**
     * The only dialog with a neutral button, which handleDialogClick maps to going back.
     */
    private fun process500FailDialog(signingError: String) {
        showCustomDialog(
            title = getString(R.string.doc_sign_failed),
            content = getString(R.string.ca_tandc_failure_100003, signingError),
            positiveButtonText = getString(R.string.try_again_cap),
            negativeButtonText = getString(R.string.contact_us),
            neutralButtonText = getString(R.string.cancel_Uppercase),
            dialogTag = PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500
        )
    }

    /**
     * Handled by PROCESS_FAIL_DIALOG_TAG: retry starts signing again, cancel goes back.
     */
    private fun processFailDialog(signingError: String) {
        showCustomDialog(
            title = getString(R.string.signing_process_failed),
            content = getString(R.string.signing_process_failed_desc, signingError),
            positiveButtonText = getString(R.string.try_again_cap),
            negativeButtonText = getString(R.string.cancel_Uppercase),
            dialogTag = PROCESS_FAIL_DIALOG_TAG
        )
    }

    /**
     * One cancel button. The tag makes any click go back.
     */
    private fun processFatalFailDialog(signingError: String) {
        showCustomDialog(
            title = getString(R.string.signing_process_failed),
            content = getString(R.string.signing_process_failed_desc, signingError),
            positiveButtonText = getString(R.string.cancel_Uppercase),
            dialogTag = PROCESS_FATAL_FAIL_DIALOG_TAG
        )
    }

    /**
     * Left empty, so this screen does not change the system bar colour.
     */
    override fun setSystemBarColor() {}

    /**
     * Dialog tags. handleDialogClick matches them to choose the action for each button.
     */
    companion object {
        private const val PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400 = "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400"
        private const val PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500 = "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500"
        private const val SIGN_NO_NETWORK_DIALOG_TAG = "SIGN_NO_NETWORK_DIALOG_TAG"
        private const val PROCESS_FAIL_DIALOG_TAG = "PROCESS_FAIL_DIALOG_TAG"
        private const val PROCESS_FATAL_FAIL_DIALOG_TAG = "PROCESS_FATAL_FAIL_DIALOG_TAG"
        private const val NO_NETWORK_DIALOG_TAG = "NO_NETWORK_DIALOG_TAG"
        private const val NCA_CERT_REVOKED_TAG = "NCA_CERT_REVOKED_TAG"
    }
}
