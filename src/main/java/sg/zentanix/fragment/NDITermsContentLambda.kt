/*
 * Renders the terms screen and turns its continue or back result into analytics and navigation. On
 * continue, it logs an acceptance event chosen by the fragment's args.process, builds onboarding
 * NavDirections for that process and navigates. On back, it cancels the expiry job and calls
 * handleBackPress. The clause states and userHasMyInfo pass through unchanged, and userHasMyInfo
 * also decides what openSubscriberAgreement is given.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import o.AppResources
import common.DialogFactory
import common.navigateSafely
import sg.zentanix.model.OnboardingProcess

internal class NDITermsContentLambda(
    private val fragment: NDITermsFragment,
    private val onboardingProcess: OnboardingProcess,
    private val clause1State: MutableState<Boolean>,
    private val clause2State: MutableState<Boolean>,
    private val clause3State: MutableState<Boolean>,
    private val userHasMyInfo: Boolean,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        fragment.NDITermsScreen(
            contentPadding = contentPadding,
            onboardingProcess = onboardingProcess,
            clause1State = clause1State,
            clause2State = clause2State,
            clause3State = clause3State,
            userHasMyInfo = userHasMyInfo,
            readMoreClicked = { fragment.openSubscriberAgreement(userHasMyInfo) },
        ) { isContinue ->
            if (isContinue) {
                // Logging runs before navigation, and processes not named here log nothing.
                // Because viewModel is nullable, the two onboarding events are skipped when it is
                // null, while renewal always logs through certRenewalViewModel.
                when (fragment.args.process) {
                    OnboardingProcess.NEW_USER_OB -> fragment.viewModel?.logEventOnce(
                        "android_ob_terms_accept",
                    )
                    OnboardingProcess.FACIAL_VERIFICATION_OB -> fragment.viewModel?.logEventOnce(
                        "android_frob_terms_accept",
                    )
                    OnboardingProcess.AUTH_RENEWAL_OB -> fragment.certRenewalViewModel.logEvent(
                        "ob_terms_accept",
                    )
                    else -> {}
                }
                // Each process reaches the same onboarding action but passes a different start
                // time and registration object.
                val direction: NavDirections =
                    when (fragment.args.process) {
                        OnboardingProcess.AUTH_RENEWAL_OB -> {
                            NDITermsFragmentDirections.actionNDITermsFragmentToOnboarding(
                                -1L,
                                fragment.args.regObj,
                                fragment.args.process,
                            )
                        }
                        // Digital signing passes no registration object, unlike renewal, which
                        // forwards args.regObj.
                        OnboardingProcess.DIGITAL_SIGNING_OB -> {
                            NDITermsFragmentDirections.actionNDITermsFragmentToOnboarding(
                                -1L,
                                null,
                                fragment.args.process,
                            )
                        }
                        else -> {
                            // The tutorial start time is read before its expiry job is cancelled.
                            // It then travels to onboarding along with regObjFromNUOB, whereas
                            // renewal and signing pass -1L.
                            val prevStartTime = fragment.tutorialViewModel.getStartTime()
                            fragment.tutorialViewModel.cancelExpiryJob()
                            NDITermsFragmentDirections.actionNDITermsFragmentToOnboarding(
                                prevStartTime,
                                fragment.regObjFromNUOB,
                                fragment.args.process,
                            )
                        }
                    }
                // Navigates through navigateSafely with the onboarding action id and the default
                // nav options.
                navigateSafely(
                    NavHostFragment.findNavController(fragment),
                    direction,
                    AppResources.Functions.onboardingActionId,
                    DialogFactory.defaultNavOptions(),
                )
            } else {
                // On decline, the viewModel's expiry job is cancelled, if there is a viewModel,
                // before the fragment goes back.
                fragment.viewModel?.cancelExpiryJob()
                fragment.handleBackPress()
            }
        }
    }
}
