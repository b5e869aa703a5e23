/*
 * Shows a loading screen while the shared onboarding view model runs digital signing onboarding,
 * and turns each failure state it reports into a pop-up dialog. The Compose content reads
 * viewModel.processStatus, a pair of state and optional error code, and calls the matching dialog
 * builder. Each builder goes through showCustomDialog, which writes into the dialogState and
 * showDialog fields that the composition created. The dialog's button handler then maps the tag
 * and button to a retry, to leaving the flow, or to the contact us screen. On
 * DS_ONBOARDING_SUCCESS it navigates onward, and onStart restarts onboarding when the state is
 * DS_REG_START_SUCCESS.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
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
import common.DialogFactory
import common.NavigationEvent
import common.ThemeProvider
import common.NavigationDispatcher
import common.navigateSafely
import o.AppLinkChecker
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.fragment.DSWelcomeFragment.DigitalSigningOnboardType
import sg.zentanix.viewModel.DSOnboardingProcessViewModel
import sg.zentanix.viewModel.DSOnboardingProcessViewModel.OnboardingState
import o.AppResources

/**
 * Hilt entry point, which the hiltNavGraphViewModels delegate below needs in order to get its
 * injected view model.
 */
@AndroidEntryPoint
class DSOnboardingFragment : Hilt_DSOnboardingFragment() {

    // Shared with the rest of the onboarding flow through the nav graph's back stack entry
    private val viewModel: DSOnboardingProcessViewModel by hiltNavGraphViewModels(
        AppResources.NavIds.dsOnboardingNavGraph
    )
    override val fragmentId: Int get() = AppResources.NavIds.dsOnboardingFragment

    /**
     * Leaves the flow. If AppLinkChecker reports the activity as an app link, the whole activity
     * is closed through DialogFactory; otherwise only the top destination of the nav back stack is
     * popped.
     */
    private fun handleBackPress() {
        if (AppLinkChecker.isAppLink(requireActivity())) {
            DialogFactory.closeActivity(requireActivity())
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // detaching from the window, so it lives exactly as long as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Converts the Material Components theme found on the context into Compose colors,
                // typography and shapes, so the Compose screen matches the surrounding view-based
                // theme.
                val (colorScheme, typography, shapes) = createMdcTheme(context, layoutDirection)
                SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(context), colors = colorScheme,
                    typography = typography, shapes = shapes) {

                    // Reassigned on every recomposition, but rememberSaveable hands back the same
                    // state object and restores its value after recreation. The field keeps the
                    // reference so the non-composable builders can reach it, and it must be set
                    // before the state handling below runs, because showCustomDialog does nothing
                    // while it is null.
                    showDialog = rememberSaveable { mutableStateOf(false) }

                    showDialog?.let {
                        // Stored in a field for the same reason: showCustomDialog writes the next
                        // dialog's texts and tag into this state.
                        dialogState = rememberDialogState(it)

                        dialogState?.let{dialog->
                            TitleTextPopUpDialog(
                                title = dialog.value.dialogTitle,
                                bodyText = dialog.value.contentText,
                                show = it,
                                positiveButton = dialog.value.positiveText,
                                negativeButton = dialog.value.negativeText,
                                neutralButton = dialog.value.neutralText,
                                dismissOnClickOutside = dialog.value.dismissOnClickOutside,
                                debouncer = debouncer,
                                onButtonClick = { popUpClickType ->
                                    when (popUpClickType) {
                                        is PopUpClickType.POSITIVE->{
                                            // Positive button. On the fail, no-network and 500
                                            // dialogs it retries: the state is put back to
                                            // DS_REG_START_SUCCESS, the same state onStart checks,
                                            // before startOnboarding is called. On the 400 and
                                            // expiry dialogs it leaves the flow instead.
                                            when(dialog.value.dialogTag){
                                                PROCESS_FAIL_DIALOG_TAG,
                                                NO_NETWORK_DIALOG_TAG,
                                                PROCESS_ERROR_DIALOG_TAG_500->{
                                                    viewModel.setState(OnboardingState.DS_REG_START_SUCCESS)
                                                    viewModel.startOnboarding()
                                                }
                                                PROCESS_ERROR_DIALOG_TAG_400,
                                                OB_EXPIRY_DIALOG->{
                                                    handleBackPress()
                                                }
                                            }
                                        }
                                        is PopUpClickType.NEGATIVE -> {

                                            // Negative button. It means cancel on the fail and
                                            // no-network dialogs and contact us on both error
                                            // dialogs; the builders below set the matching labels.
                                            when(dialog.value.dialogTag){
                                                PROCESS_FAIL_DIALOG_TAG,
                                                NO_NETWORK_DIALOG_TAG -> {
                                                    handleBackPress()
                                                }
                                                PROCESS_ERROR_DIALOG_TAG_400,
                                                PROCESS_ERROR_DIALOG_TAG_500->{
                                                    gotoContactUs()
                                                }

                                            }
                                        }
                                        is PopUpClickType.NEUTRAL -> {
                                            // Only the 500 dialogs are built with a neutral
                                            // (Cancel) button, so only that tag is handled here.
                                            when(dialog.value.dialogTag){
                                                PROCESS_ERROR_DIALOG_TAG_500->{
                                                    handleBackPress()
                                                }
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            )
                        }
                    }

                    // The first element is the onboarding state, and the second is a nullable
                    // error code from the view model.
                    val (onboardingState, errorCode) = viewModel.processStatus

                    // Runs on every recomposition, so a builder may be called again while its
                    // dialog is already up. showCustomDialog ignores calls while showDialog is
                    // true, so the visible dialog is not replaced.
                    when (onboardingState) {
                        OnboardingState.DS_CERT_NO_INTERNET -> {
                            noNetworkDialog()
                        }
                        OnboardingState.DS_CERT_FATAL_ERROR, OnboardingState.PROCESS_FATAL-> {
                            processFailDialog()
                        }
                        OnboardingState.NDI_ACTIVATION_FAILED_400-> {
                            // When the view model gives no code, activation failures show
                            // "821-D999" and certificate download failures show "821-C100".
                            // gotoContactUs repeats the same fallbacks so that the reference
                            // number matches the dialog.
                            process400FailDialog(errorCode ?: "821-D999")
                        }
                        OnboardingState.NDI_ACTIVATION_FAILED_500-> {
                            process500FailDialog(errorCode ?: "821-D999")
                        }
                        OnboardingState.DS_CERT_DOWNLOAD_FAILED_400-> {
                            process400CertFailDialog(errorCode ?: "821-C100")
                        }
                        OnboardingState.DS_CERT_DOWNLOAD_FAILED_500->{
                            process500CertFailDialog(errorCode ?: "821-C100")
                        }
                        OnboardingState.ONBOARDING_EXPIRED -> {
                            // Keyed on the state, so this runs once each time ONBOARDING_EXPIRED
                            // is entered. It clears the flag first because showCustomDialog only
                            // writes when the flag is false. For example, with the no-network
                            // dialog still up, the flag goes true to false, and the expiry dialog
                            // then replaces it.
                            LaunchedEffect(onboardingState) {
                                showDialog?.value = false
                                showCustomDialog(
                                    DialogFactory.getDsExpiryDialog(requireContext(), viewModel.getExpiryDate()))
                            }
                        }
                        else -> {}
                    }

                    // Runs again whenever the state and code pair changes, but acts only on
                    // success. It goes to the success screen if whatsThisSigningDone returns a
                    // non-blank value or the signing type is either renewal; otherwise it goes to
                    // the explainer. For example, a first document signing with a null result goes
                    // to the explainer.
                    LaunchedEffect(key1 = viewModel.processStatus) {
                        if (onboardingState == OnboardingState.DS_ONBOARDING_SUCCESS) {
                            val isDoneWhatsThSigning = viewModel.whatsThisSigningDone()
                            val isRenewals = viewModel.signingType == DigitalSigningOnboardType.SIGN_TYPE_DOC_RENEWAL ||
                                viewModel.signingType == DigitalSigningOnboardType.SIGN_TYPE_TXN_RENEWAL
                            if (!isDoneWhatsThSigning.isNullOrBlank() || isRenewals) {
                                val action = DSOnboardingFragmentDirections.actionDSOnboardingFragmentToDSOnboardingSuccessFragment()
                                navigateSafely(
                                    this@DSOnboardingFragment.findNavController(),
                                    action,
                                    AppResources.NavIds.dsOnboardingSuccessFragment,
                                    DialogFactory.rightInLeftOutNavOptions()
                                )
                            } else {
                                val action = DSOnboardingFragmentDirections.actionDSOnboardingFragmentToDSExplainerFragment()
                                navigateSafely(
                                    this@DSOnboardingFragment.findNavController(),
                                    action,
                                    AppResources.NavIds.dsExplainerFragment,
                                    DialogFactory.rightInLeftOutNavOptions()
                                )
                            }
                        }
                    }
                    // Always enabled with an empty action, so the system back gesture does nothing
                    // on this screen; the user can only leave through the dialog buttons.
                    BackHandler(true) {}
                    // Wrap Content View inside the LargeScreenSupport Layout
                    LargeScreenSupport {
                        DSOnboardingLoadingScreen()
                    }
                }
            }
        }
    }

    /**
     * Starts or restarts onboarding each time the fragment starts while the state is
     * DS_REG_START_SUCCESS; any other state is left alone.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.processStatus.first == OnboardingState.DS_REG_START_SUCCESS) {
            viewModel.startOnboarding()
        }
    }
    /**
     * Null until the composition assigns them, so dialog requests made before the first
     * composition are dropped.
     */
    private var showDialog: MutableState<Boolean>? = null
    private var dialogState: MutableState<DialogState>? = null

    /**
     * Does nothing when there is no flag or a dialog is already showing. The content is written
     * before the flag is set to true, so the dialog reads the new texts when it appears. If
     * dialogState is null, the flag is still set and the previous content is shown.
     */
    private fun showCustomDialog(dialog: DialogState){
        showDialog?.let{

            if(!it.value){
                dialogState?.let { it2 ->
                    it2.value = dialog
                }
                it.value = true
            }
        }
    }

    /**
     * Buttons are Retry and Cancel; both are mapped by NO_NETWORK_DIALOG_TAG in the click handler.
     */
    private fun noNetworkDialog() {
        val title = getString(AppResources.Strings.noNetworkTitle)
        val content = getString(AppResources.Strings.noNetworkContent)
        val positive = getString(AppResources.Strings.retryButton)
        val negative = getString(AppResources.Strings.cancelButton)
        showCustomDialog(DialogState(title, content, positive,
            negative, dialogTag= NO_NETWORK_DIALOG_TAG))
    }

    /**
     * The error code is formatted into the body text. Buttons are OK (leave) and Contact us.
     */
    private fun process400FailDialog(errorCode: String) {
        val title = getString(AppResources.Strings.processErrorTitle)
        val content = getString(AppResources.Strings.processError400Content, errorCode)
        val positive = getString(AppResources.Strings.okButton)
        val negative = getString(AppResources.Strings.contactUsButton)
        showCustomDialog(DialogState(title, content, positive,
            negative, dialogTag = PROCESS_ERROR_DIALOG_TAG_400))
    }

    /**
     * Three buttons: Retry (positive), Contact us (negative) and Cancel (neutral, leave).
     */
    private fun process500FailDialog(errorCode: String) {
        val title = getString(AppResources.Strings.processErrorTitle)
        val content = getString(AppResources.Strings.processError500Content, errorCode)
        val positive = getString(AppResources.Strings.retryButton)
        val negative = getString(AppResources.Strings.contactUsButton)
        val neutral = getString(AppResources.Strings.cancelButton)
        showCustomDialog(DialogState(title, content, positive,
            negative, neutral, dialogTag = PROCESS_ERROR_DIALOG_TAG_500))
    }
    /**
     * Builds the same texts and tag as process400FailDialog; only the fallback code passed in by
     * the caller differs.
     */
    private fun process400CertFailDialog(errorCode: String) {
        val title = getString(AppResources.Strings.processErrorTitle)
        val content = getString(AppResources.Strings.processError400Content, errorCode)
        val positive = getString(AppResources.Strings.okButton)
        val negative = getString(AppResources.Strings.contactUsButton)
        showCustomDialog(DialogState(title, content, positive,
            negative, dialogTag = PROCESS_ERROR_DIALOG_TAG_400))
    }


    /**
     * Builds the same texts and tag as process500FailDialog; only the fallback code passed in by
     * the caller differs.
     */
    private fun process500CertFailDialog(errorCode: String) {
        val title = getString(AppResources.Strings.processErrorTitle)
        val content = getString(AppResources.Strings.processError500Content, errorCode)
        val positive = getString(AppResources.Strings.retryButton)
        val negative = getString(AppResources.Strings.contactUsButton)
        val neutral = getString(AppResources.Strings.cancelButton)
        showCustomDialog(DialogState(title, content, positive,
            negative, neutral, dialogTag = PROCESS_ERROR_DIALOG_TAG_500))
    }


    /**
     * Used for both DS_CERT_FATAL_ERROR and PROCESS_FATAL; the buttons are Retry and Cancel with
     * no error code.
     */
    private fun processFailDialog() {
        val title = getString(AppResources.Strings.processFailTitle)
        val content = getString(AppResources.Strings.processFailContent)
        val positive = getString(AppResources.Strings.retryButton)
        val negative = getString(AppResources.Strings.cancelButton)
        showCustomDialog(DialogState(title, content, positive,
            negative, dialogTag = PROCESS_FAIL_DIALOG_TAG))
    }

    /**
     * The second element of processState, the current error code, or the fallback the dialog showed
     * when it is null, is passed on as the contact us reference number.
     */
    private fun gotoContactUs() {
        // popUpTo with inclusive removes this fragment from the back stack, so going back from
        // contact us does not return to the loading screen. For example,
        // DS_CERT_DOWNLOAD_FAILED_500 with a null code passes "821-C100".
        findNavController().let {
            NavigationDispatcher.dispatch(
                it,
                NavigationEvent.NavigateTo(
                    DialogFactory.buildUponRightInLeftOutNavOptions {
                        popUpTo(AppResources.NavIds.dsOnboardingFragment) { inclusive = true }
                    },
                    ContactUsFragmentArgs(
                        errorCode = viewModel.processStatus.second ?: when (viewModel.processStatus.first) {
                            OnboardingState.DS_CERT_DOWNLOAD_FAILED_400,
                            OnboardingState.DS_CERT_DOWNLOAD_FAILED_500 -> "821-C100"
                            else -> "821-D999"
                        }
                    )
                )
            )
        }
    }

    /**
     * Tags stored in DialogState.dialogTag, which the button handler matches to choose each
     * button's action.
     */
    companion object {
        private const val NO_NETWORK_DIALOG_TAG = "NO_NETWORK_DIALOG_TAG"
        private const val PROCESS_ERROR_DIALOG_TAG_400 = "PROCESS_ERROR_DIALOG_TAG_400"
        private const val PROCESS_ERROR_DIALOG_TAG_500 = "PROCESS_ERROR_DIALOG_TAG_500"
        private const val PROCESS_FAIL_DIALOG_TAG = "PROCESS_FAIL_DIALOG_TAG"
        private const val OB_EXPIRY_DIALOG = "OB_EXPIRY_DIALOG"
    }
}
