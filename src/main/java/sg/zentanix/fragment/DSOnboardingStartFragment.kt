/*
 * Shows a loading screen that runs the digital signing onboarding process, held in a view model
 * shared across the onboarding navigation graph, and reacts to the status that process exposes.
 * onCreateView copies the navigation arguments into the view model, then builds a Compose tree
 * that maps each failure status to a popup and each success status to a navigation step. The
 * popup's content and visibility are Compose state objects also kept in fields, so plain methods
 * can swap a dialog in. onStart starts the process only from NOT_STARTED, and each dialog button
 * resets and retries, leaves the flow, or opens contact us, chosen by the dialog's tag.
 */
package sg.zentanix.fragment

import timber.log.Timber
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
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.AppLinkChecker
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import common.findNavControllerOrNull
import common.navigateSafely
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.viewModel.DSOnboardingProcessViewModel

class DSOnboardingStartFragment : Hilt_DSOnboardingStartFragment() {
    /**
     * Scoped to the onboarding navigation graph rather than this fragment, so the same instance
     * and its status outlive this screen and are shared with the other fragments in that graph.
     */
    private val viewModel: DSOnboardingProcessViewModel by hiltNavGraphViewModels(R.id.digitalSigningOnboardingNavigation)

    val args: DSOnboardingStartFragmentArgs by navArgs()

    /**
     * Holds the content of the one popup this screen shows. It is assigned during composition and
     * read by showCustomDialog, so it is null until the first composition has run.
     */
    private var dialogState: MutableState<DialogState>? = null
    /**
     * Visibility flag for the popup, created with rememberSaveable so it survives recreation. The
     * field is reassigned on every recomposition, so it always points at the state object the
     * dialog currently observes.
     */
    private var showDialog: MutableState<Boolean>? = null

    override val fragmentId: Int
        get() = R.id.dsOnboardingStartFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, including after returning to this fragment from the back
        // stack, before the arguments are applied below.
        viewModel.startWithId()

        // Only set when the caller passed a signing parameter; otherwise the view model keeps
        // whatever authString and signing type it already had.
        args.signingParam?.let {
            viewModel.authString = it.authString
            val signingType = it.signingType
            // A blank or null type, or a name that matches no enum constant, becomes null instead
            // of throwing. For example "SIGN_TYPE_DOC_RENEWAL" maps to its constant, while "" or
            // an unknown name gives null.
            viewModel.setSigningType(
                if (!signingType.isNullOrBlank()) {
                    try {
                        DSWelcomeFragment.DigitalSigningOnboardType.valueOf(signingType)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else null
            )
        }
        viewModel.backToDashboard = args.backToDashboard

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so the
            // effects below stop with the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val configuration = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Builds Compose colors, typography and shapes from the activity's MDC theme so
                // the Compose UI matches the XML theme in use.
                val (colors, typography, shapes) = createMdcTheme(configuration, layoutDirection)
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(configuration),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    showDialog = rememberSaveable { mutableStateOf(false) }

                    // The let block always runs, because showDialog was assigned on the line
                    // above; it keeps both fields pointing at the state objects of this
                    // composition.
                    showDialog?.let {
                        dialogState = rememberDialogState(it)
                        dialogState?.apply {
                            TitleTextPopUpDialog(
                                title = value.dialogTitle,
                                bodyText = value.contentText,
                                show = it,
                                positiveButton = value.positiveText,
                                negativeButton = value.negativeText,
                                neutralButton = value.neutralText,
                                dismissOnClickOutside = value.dismissOnClickOutside,
                                debouncer = debouncer,
                                onButtonClick = { clickType ->
                                    when (clickType) {
                                        is PopUpClickType.POSITIVE -> {
                                            // Only the tag decides what a button does, not its
                                            // label. Retry-type tags reset the status to
                                            // NOT_STARTED first, so startWithProcess starts over
                                            // from a clean state.
                                            when (value.dialogTag) {
                                                PROCESS_FAIL_DIALOG_TAG,
                                                NO_NETWORK_DIALOG_TAG,
                                                PROCESS_ERROR_DIALOG_TAG_500 -> {
                                                    viewModel.setState(DSOnboardingProcessViewModel.OnboardingState.NOT_STARTED)
                                                    viewModel.startWithProcess()
                                                }

                                                // Both 400 cases and the expiry dialog leave the
                                                // flow from the positive button instead of retrying.
                                                PROCESS_ERROR_DIALOG_TAG_400,
                                                OB_EXPIRY_DIALOG -> {
                                                    handleBackPress()
                                                }

                                                else -> {}
                                            }
                                        }

                                        is PopUpClickType.NEGATIVE -> {
                                            // Dialogs whose negative button reads Cancel leave the
                                            // flow, while the two error dialogs whose negative
                                            // button reads contact us open that screen.
                                            when (value.dialogTag) {
                                                PROCESS_FAIL_DIALOG_TAG,
                                                NO_NETWORK_DIALOG_TAG -> {
                                                    handleBackPress()
                                                }

                                                PROCESS_ERROR_DIALOG_TAG_400,
                                                PROCESS_ERROR_DIALOG_TAG_500 -> {
                                                    gotoContactUs()
                                                }

                                                else -> {}
                                            }
                                        }

                                        is PopUpClickType.NEUTRAL -> {
                                            // Only the 500 dialogs set a neutral button, which is
                                            // their Cancel.
                                            when (value.dialogTag) {
                                                PROCESS_ERROR_DIALOG_TAG_500 -> {
                                                    handleBackPress()
                                                }

                                                else -> {}
                                            }
                                        }

                                        else -> {}
                                    }
                                },
                            )
                        }
                    }

                    // processStatus is destructured as a pair: the state and an optional error
                    // code shown in the error dialogs.
                    val (processState, errorCode) = viewModel.processStatus

                    // These builders run on every recomposition while the status stays in an error
                    // state. showCustomDialog ignores the call while a dialog is already visible,
                    // so a visible dialog is not replaced on each pass.
                    when (processState) {
                        DSOnboardingProcessViewModel.OnboardingState.PROCESS_FATAL,
                        DSOnboardingProcessViewModel.OnboardingState.DS_REG_FATAL_ERROR,
                            -> {

                            processFailDialog()
                        }

                        DSOnboardingProcessViewModel.OnboardingState.DS_REG_NO_INTERNET -> {
                            noNetworkDialog()
                        }

                        DSOnboardingProcessViewModel.OnboardingState.DS_GET_REGREF_400 -> {
                            // When the status carries no error code, a fixed fallback code is
                            // shown instead. gotoContactUs picks the same fallback so the two
                            // screens agree.
                            processSigning400FailDialog(errorCode ?: "821-B999")
                        }

                        DSOnboardingProcessViewModel.OnboardingState.DS_GET_REGREF_500 -> {
                            processSigning500FailDialog(errorCode ?: "821-B999")
                        }

                        DSOnboardingProcessViewModel.OnboardingState.DS_ASPTOKEN_RESPONSE_FAILED_400 -> {
                            process400TokenFailDialog(errorCode ?: "821-A999")
                        }

                        DSOnboardingProcessViewModel.OnboardingState.DS_ASPTOKEN_RESPONSE_FAILED_500 -> {
                            process500TokenFailDialog(errorCode ?: "821-A999")
                        }

                        DSOnboardingProcessViewModel.OnboardingState.ONBOARDING_EXPIRED -> {
                            // Runs once per change of state rather than on each recomposition.
                            // Clearing the flag first lets the expiry dialog replace any dialog
                            // still on screen, since showCustomDialog only shows when the flag is
                            // false.
                            LaunchedEffect(processState) {
                                showDialog?.value = false
                                showCustomDialog(
                                    DialogFactory.getDsExpiryDialog(
                                        context = requireContext(),
                                        displayDate = viewModel.getExpiryDate()
                                    )
                                )
                            }
                        }

                        else -> {}
                    }

                    // Use LaunchedEffect to handle navigation
                    LaunchedEffect(viewModel.processStatus) {
                        // processState is captured from the composition that launched this effect;
                        // the effect restarts whenever the processStatus pair changes, so it
                        // always sees the matching value.
                        Timber.d("Debug -- %s (info) -- %s", TAG, "processStatus: $processState")
                        when (processState) {
                            DSOnboardingProcessViewModel.OnboardingState.DS_REG_START_SUCCESS -> {
                                val action = DSOnboardingStartFragmentDirections.actionDSOnboardingStartFragmentToNDITermsFragment(
                                    args.process,
                                    signingParam = args.signingParam
                                )
                                // Uses the null-tolerant lookup, so if no navigation controller is
                                // found the navigation is silently skipped instead of throwing.
                                // The success branch below uses findNavController, which throws in
                                // that case.
                                this@DSOnboardingStartFragment.findNavControllerOrNull()?.navigateSafely(
                                    action,
                                    R.id.ndiTermsFragment,
                                    DialogFactory.rightInLeftOutNavOptions()
                                )
                            }

                            // Finished onboarding goes straight to the success screen when an auth
                            // string came in, or when the signing type is a renewal. Otherwise it
                            // goes to the explainer. For example, a null authString with
                            // SIGN_TYPE_TXN_RENEWAL still goes to success, while a null authString
                            // with a null type goes to the explainer.
                            DSOnboardingProcessViewModel.OnboardingState.DS_ONBOARDING_SUCCESS -> {
                                val hasCode = !viewModel.authString.isNullOrBlank()
                                val isRenewLink =
                                    viewModel.signingType == DSWelcomeFragment.DigitalSigningOnboardType.SIGN_TYPE_DOC_RENEWAL
                                            || viewModel.signingType == DSWelcomeFragment.DigitalSigningOnboardType.SIGN_TYPE_TXN_RENEWAL

                                if (hasCode || isRenewLink) {
                                    findNavController().navigateSafely(
                                        DSOnboardingStartFragmentDirections.actionDSOnboardingStartFragmentToDSOnboardingSuccessFragment(),
                                        R.id.dsOnboardingSuccessFragment,
                                        DialogFactory.rightInLeftOutNavOptions()
                                    )
                                } else {
                                    findNavController().navigateSafely(
                                        DSOnboardingStartFragmentDirections.actionDSOnboardingStartFragmentToDSExplainerFragment(),
                                        R.id.dsExplainerFragment,
                                        DialogFactory.rightInLeftOutNavOptions()
                                    )
                                }
                            }

                            else -> {}
                        }
                    }

                    // Consumes the system back gesture with an empty handler, so back presses do
                    // nothing while this screen is composed; leaving happens only through the
                    // dialog buttons.
                    BackHandler(enabled = true) {}

                    LargeScreenSupport {
                        DSOnboardingStartLoadingScreen()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts the process only from NOT_STARTED, so coming back to the foreground mid-process
        // or after a result does not start it again. handleBackPress and the retry buttons reset
        // to NOT_STARTED for that reason.
        if (viewModel.processStatus.first == DSOnboardingProcessViewModel.OnboardingState.NOT_STARTED) {
            viewModel.startWithProcess()
        }
    }

    /**
     * Resets the shared status before leaving, so the next time this screen starts, onStart begins
     * the process again instead of replaying the old result.
     */
    private fun handleBackPress() {
        viewModel.setState(DSOnboardingProcessViewModel.OnboardingState.NOT_STARTED)
        // When the activity was opened from an app link, the whole activity is closed instead of
        // popping the back stack.
        if (AppLinkChecker.isAppLink(requireActivity())) {
            DialogFactory.closeActivity(requireActivity())
        } else {
            findNavController().popBackStack()
        }
    }

    private fun showCustomDialog(dialog: DialogState) {
        // Copied into a local so the nullable mutable property can be smart-cast and tested once.
        val showDialog = showDialog
        // Does nothing before the first composition (flag still null) or while a dialog is
        // visible, so the first dialog shown wins until it is hidden.
        if (showDialog != null && !showDialog.value) {
            // The content is set before the flag, so the dialog never appears with the previous
            // content.
            dialogState?.value = dialog
            showDialog.value = true
        }
    }

    /**
     * Retry restarts the process and Cancel leaves the flow, per the tag's handling in
     * onCreateView.
     */
    private fun noNetworkDialog() {
        val dialog = DialogState(
            dialogTitle = getString(R.string.status_no_network_title),
            contentText = getString(R.string.status_no_network_subtitle),
            positiveText = getString(R.string.button_retry),
            negativeText = getString(R.string.button_cancel),
            dialogTag = NO_NETWORK_DIALOG_TAG
        )
        showCustomDialog(dialog)
    }


    /**
     * Formats the error code into the message. Retry restarts, contact us opens the contact
     * screen, and the neutral Cancel leaves the flow.
     */
    private fun processSigning500FailDialog(codeMsg: String) {
        val dialog = DialogState(
            dialogTitle = getString(R.string.ds_process_error_title),
            contentText = getString(R.string.ds_process_error_500_message, codeMsg),
            positiveText = getString(R.string.button_retry),
            negativeText = getString(R.string.contact_us),
            neutralText = getString(R.string.button_cancel),
            dialogTag = PROCESS_ERROR_DIALOG_TAG_500
        )
        showCustomDialog(dialog)
    }

    /**
     * Shares the 400 tag, so its retry-labelled positive button goes through handleBackPress
     * rather than restarting the process.
     */
    private fun processSigning400FailDialog(codeMsg: String) {
        val dialog = DialogState(
            dialogTitle = getString(R.string.ds_process_error_title),
            contentText = getString(R.string.ds_process_error_400_message, codeMsg),
            positiveText = getString(R.string.button_retry),
            negativeText = getString(R.string.contact_us),
            dialogTag = PROCESS_ERROR_DIALOG_TAG_400
        )
        showCustomDialog(dialog)
    }

    /**
     * Same message and tag as the signing 400 dialog, but the positive button reads OK; it also
     * leaves the flow through handleBackPress.
     */
    private fun process400TokenFailDialog(codeMsg: String) {
        val dialog = DialogState(
            dialogTitle = getString(R.string.ds_process_error_title),
            contentText = getString(R.string.ds_process_error_400_message, codeMsg),
            positiveText = getString(R.string.ok_cta),
            negativeText = getString(R.string.contact_us),
            dialogTag = PROCESS_ERROR_DIALOG_TAG_400
        )
        showCustomDialog(dialog)
    }

    /**
     * Identical in content and tag to the signing 500 dialog; only the status that selects it and
     * its fallback code differ.
     */
    private fun process500TokenFailDialog(codeMsg: String) {
        val dialog = DialogState(
            dialogTitle = getString(R.string.ds_process_error_title),
            contentText = getString(R.string.ds_process_error_500_message, codeMsg),
            positiveText = getString(R.string.button_retry),
            negativeText = getString(R.string.contact_us),
            neutralText = getString(R.string.button_cancel),
            dialogTag = PROCESS_ERROR_DIALOG_TAG_500
        )
        showCustomDialog(dialog)
    }

    /**
     * Shown for both PROCESS_FATAL and DS_REG_FATAL_ERROR, with no error code in the text.
     */
    private fun processFailDialog() {
        val dialog = DialogState(
            dialogTitle = getString(R.string.ds_process_fail_title),
            contentText = getString(R.string.ds_process_fail_message),
            positiveText = getString(R.string.button_retry),
            negativeText = getString(R.string.button_cancel),
            dialogTag = PROCESS_FAIL_DIALOG_TAG
        )
        showCustomDialog(dialog)
    }

    private fun gotoContactUs() {
        val navController = findNavController()
        // Pops back to and including the popUpToContactUs destination while opening contact us,
        // using the right-in, left-out transition.
        val navOptions = DialogFactory.buildUponRightInLeftOutNavOptions {
            popUpTo(R.id.popUpToContactUs) {
                inclusive = true
            }
        }
        // The error code comes from processStatus, or is the fallback the dialog showed when it is
        // null.
        val args = ContactUsFragmentArgs(errorCode = viewModel.processStatus.second ?: when (viewModel.processStatus.first) {
            // Token failures use the token fallback code and every other state uses the other one,
            // matching the codes the dialogs showed when the status had none.
            DSOnboardingProcessViewModel.OnboardingState.DS_ASPTOKEN_RESPONSE_FAILED_400,
            DSOnboardingProcessViewModel.OnboardingState.DS_ASPTOKEN_RESPONSE_FAILED_500 -> "821-A999"
            else -> "821-B999"
        })
        // Navigation goes through the dispatcher as an event, not through the controller directly.
        NavigationDispatcher.dispatch(navController, NavigationEvent.ContactUs(navOptions, args))
    }

    companion object {
        /**
         * Used as the label in the debug log of each status change.
         */
        internal const val TAG = "DSOnboardingStartFragment"
        /**
         * The dialog tags are string keys stored in DialogState and matched in the button handler;
         * two dialogs sharing a tag share the same button behavior.
         */
        private const val PROCESS_ERROR_DIALOG_TAG_500 = "PROCESS_ERROR_DIALOG_TAG_500"
        private const val PROCESS_ERROR_DIALOG_TAG_400 = "PROCESS_ERROR_DIALOG_TAG_400"
        private const val PROCESS_FAIL_DIALOG_TAG = "PROCESS_FAIL_DIALOG_TAG"
        private const val NO_NETWORK_DIALOG_TAG = "NO_NETWORK_DIALOG_TAG"
        private const val OB_EXPIRY_DIALOG = "OB_EXPIRY_DIALOG"
    }
}
