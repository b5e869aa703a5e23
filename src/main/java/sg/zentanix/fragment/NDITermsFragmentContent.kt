/*
 * Renders the terms screen for an NDITermsFragment as Compose content, keeping shared state in the
 * fragment's own fields. Each composition stores a saveable dialog state on the fragment, so
 * fragment code can open a TitleTextPopUpDialog by setting it. In the digital-signing onboarding
 * process, the content also collects the signing view model's flow and navigates on each value.
 * Back presses pop the back stack. The three clause checkboxes are saveable state passed to
 * TermsScreen, and its button result goes to fragment.onProceed.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.rememberDialogState
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.model.OnboardingProcess

class NDITermsFragmentContent(
    private val fragment: NDITermsFragment,
    private val onboardingProcess: OnboardingProcess,
    private val userHasMyInfo: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This is reassigned on every recomposition, but rememberSaveable hands back the same
        // state object each time. Its value survives configuration changes and process recreation.
        fragment.showDialog = rememberSaveable { mutableStateOf(null) }
        fragment.showDialog?.also { showDialog ->
            fragment.dialogState = rememberDialogState(showDialog)
            fragment.dialogState?.also {
                TitleTextPopUpDialog(
                    dialogTitle = it.value.dialogTitle,
                    contentText = it.value.contentText,
                    isShowDialog = showDialog,
                    positiveText = it.value.positiveText,
                    negativeText = it.value.negativeText,
                    dismissOnClickOutside = it.value.dismissOnClickOutside,
                    debouncer = fragment.debouncer,
                    onActionTaken = { titleDialogAction ->
                        when (titleDialogAction) {
                            // Each dialog button maps to an optional callback of the current
                            // dialog state. If that callback is null, the button does nothing
                            // here.
                            TitleDialogAction.Cancel -> it.value.onCancel?.invoke()
                            TitleDialogAction.Confirm -> it.value.onConfirm?.invoke()
                            TitleDialogAction.Neutral -> it.value.onNeutral?.invoke()
                        }
                    },
                )
            }
        }

        // The process is read from the fragment's arguments, not from the onboardingProcess
        // constructor parameter.
        if (fragment.args.process == OnboardingProcess.DIGITAL_SIGNING_OB) {
            // Keyed on the flow instance, so collection restarts if the view model exposes a new
            // flow. Because launchIn uses the effect's scope, collection is cancelled when this
            // content leaves composition.
            LaunchedEffect(fragment.dsObViewModel.onboardingFlow) {
                fragment.dsObViewModel.onboardingFlow.onEach {
                    when (it) {
                        // Every value the flow delivers triggers its own navigate call. A repeated
                        // value therefore navigates again.
                        NDIOnboardingSigningViewModel.OnboardingFlow.PhotoFace -> {
                            val action = NDITermsFragmentDirections.actionNDITermsToPhotoFace()
                            fragment.findNavController().navigate(action)
                        }
                        NDIOnboardingSigningViewModel.OnboardingFlow.PhotoICRequest -> {
                            val action = NDITermsFragmentDirections.actionNDITermsToPhotoICRequest()
                            fragment.findNavController().navigate(action)
                        }
                        NDIOnboardingSigningViewModel.OnboardingFlow.GetOTP -> {
                            val action = NDITermsFragmentDirections.actionNDITermsToGetOTP()
                            fragment.findNavController().navigate(action)
                        }
                        NDIOnboardingSigningViewModel.OnboardingFlow.Others -> {
                            val action =
                                NDITermsFragmentDirections.NDITermsToPhotoRequestFragment()
                            fragment.findNavController().navigate(action)
                        }
                    }
                }.launchIn(this)
            }
        }

        // Always enabled, so system back does the same as the scaffold's back button and pops the
        // back stack.
        BackHandler(enabled = true) {
            fragment.findNavController().popBackStack()
        }

        // Saveable, so ticked clauses survive rotation. TermsScreen receives these MutableState
        // objects and toggles them directly.
        val clause1State = rememberSaveable { mutableStateOf(false) }
        val clause2State = rememberSaveable { mutableStateOf(false) }
        val clause3State = rememberSaveable { mutableStateOf(false) }

        LargeScreenSupport {
            BasicScreenScaffold(
                debouncer = fragment.debouncer,
                onBackAction = {
                    fragment.findNavController().popBackStack()
                }
            ) {
                // TermsScreen decides isAccepted; this content only forwards it to
                // fragment.onProceed.
                TermsScreen(
                    onboardingProcess = onboardingProcess,
                    firstTermChecked = clause1State,
                    secondTermChecked = clause2State,
                    thirdTermChecked = clause3State,
                    userHasMyInfo = userHasMyInfo,
                    onButtonClick = { isAccepted -> fragment.onProceed(isAccepted) },
                )
            }
        }
    }
}
