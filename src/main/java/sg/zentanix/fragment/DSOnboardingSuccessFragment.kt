/*
 * Shows a success notification at the end of an onboarding navigation graph and then sends the
 * user onward. onCreateView picks the title and button text from flags on a ViewModel shared
 * across that graph, then hosts a Compose drawer whose enter animation starts on first
 * composition. Tapping the button sets closeFragment and animates the drawer out. Once the
 * transition state settles back to false, the callback runs handleButtonClick. That method either
 * navigates to a flow-specific screen with the return URL, clearing the onboarding graph, or pops
 * the graph. The flag ties the tap to the end of the animation, so the order tap, exit animation,
 * navigation must hold.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import sg.zentanix.sp.R
import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.viewModel.DSOnboardingProcessViewModel
import o.AppResources

@AndroidEntryPoint
class DSOnboardingSuccessFragment : Hilt_DSOnboardingSuccessFragment() {

    /**
     * Set only by the button tap and cleared in the animation callback, it keeps the initial false
     * transition state, seen before the enter animation, from triggering navigation. The
     * annotation has the state library keep its value in the saved instance state.
     */
    @State
    var closeFragment: Boolean = false

    /**
     * Scoped to the onboarding nav graph, so this fragment reads the flags and return URL that
     * other screens of the same graph put on the shared instance.
     */
    private val viewModel: DSOnboardingProcessViewModel by hiltNavGraphViewModels(AppResources.NavIds.dsOnboardingNavGraph)

    override val fragmentId: Int get() = AppResources.NavIds.dsOnboardingSuccessFragment

    override fun setSystemBarColor() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Determine text based on which success state is active
        val title = if (viewModel.isAccountRecovered == true) {
            // Branch order sets precedence: account recovery wins over every other flag, and ==
            // true treats a null flag as false. For example, isAccountRecovered null with
            // isSignFlow true gives successTitle, and the last branch gives the same successTitle
            // when no flag is set.
            getString(AppResources.StringIds.accountRecoveredTitle)
        } else if (viewModel.isDsAuthenticationFlow == true || viewModel.isSignFlow) {
            getString(AppResources.StringIds.successTitle)
        } else if (viewModel.isTsAuthenticationFlow) {
            getString(AppResources.StringIds.tsSuccessTitle)
        } else {
            getString(AppResources.StringIds.successTitle)
        }

        // Uses the same branch order as the title, so each flag combination gets a matching title
        // and button. For example, isSignFlow true with isAccountRecovered false gives
        // resumeFlowButton.
        val buttonText = if (viewModel.isAccountRecovered == true) {
            getString(AppResources.StringIds.successButton)
        } else if (viewModel.isDsAuthenticationFlow == true || viewModel.isSignFlow) {
            getString(AppResources.StringIds.resumeFlowButton)
        } else if (viewModel.isTsAuthenticationFlow) {
            getString(AppResources.StringIds.tsSuccessButton)
        } else {
            getString(AppResources.StringIds.successButton)
        }

        return ComposeView(requireContext()).apply {

            // Ties the composition to the fragment's view lifecycle rather than the fragment
            // itself, so it is disposed when the view is destroyed and rebuilt on the next
            // onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {

                val context = LocalContext.current
                // Reads colors, typography and shapes from the context's Material Components theme
                // so the Compose content matches the view-based theme.
                val (colors, typography, shapes) =
                    createMdcTheme(
                        context = context,
                        layoutDirection = LocalLayoutDirection.current
                    )

                // Apply SPM theme with MDC theme integration
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                    content = {
                        val transitionState =
                            remember { MutableTransitionState(false) }

                        // Handle screen animation end callback
                        ComposableStateCallback(
                            state = transitionState.currentState,
                            anticipatedState = false,
                            callback = {
                                if (closeFragment) {
                                    // Cleared before navigating so a later report of the same
                                    // settled state cannot run handleButtonClick a second time.
                                    closeFragment = false
                                    Timber.d(
                                        "Debug -- %s (info) -- %s",
                                        "NotificationDrawerScreenAnimationListener",
                                        "expected state happened and handled")
                                    handleButtonClick()
                                }
                            },
                        )

                        // Consume back presses on this screen
                        BackHandler(true) {
                        }

                        // Render success state content using shared drawer component
                        LargeScreenSupport {
                            NotificationDrawerScreen(
                                headerText = title,
                                descText = stringResource(AppResources.StringIds.successMessage),
                                buttonText = buttonText,
                                mutableTransitionState = transitionState,
                                backgroundColor = MaterialTheme.extraColors.successBackground,
                                debouncer = debouncer,
                            ) {
                                // On primary action button tap, trigger animation out then close
                                closeFragment=true
                                // Starts the exit animation; navigation waits for the callback
                                // above instead of happening here.
                                transitionState.targetState = false
                            }
                        }

                        // Start screen enter animation on first composition
                        DisposableEffect(Unit) {
                            // currentState starts false, so this sets the target to true and plays
                            // the enter animation once, because the Unit key keeps the effect from
                            // rerunning on recomposition.
                            transitionState.targetState = !transitionState.currentState
                            // Nothing to undo on dispose, since the transition state is held by
                            // remember.
                            onDispose {
                            }
                        }
                    })
            }
        }
    }

    /**
     * Navigates to the next step based on the flow flags of the shared ViewModel
     * after the success notification is dismissed.
     *
     * With a non-blank return URL:
     * - isDsAuthenticationFlow -> DSAuthenticationFragment
     * - isTsAuthenticationFlow -> TSAuthenticationFragment
     * - isSignFlow -> SignV2Fragment
     * Otherwise the onboarding graph is popped.
     *
     * Uses popUpTo to clear the onboarding stack when navigating forward.
     */
    private fun handleButtonClick(){
        // Read once so every branch tests and passes the same value. A null or blank URL skips all
        // three navigation branches and falls through to popping the graph, whatever the flags
        // say.
        val returnUrl = viewModel.returnUrl

        // Branches are checked in order, so when several flags are set the DS authentication
        // branch wins, then TS, then sign.
        if (!returnUrl.isNullOrBlank() && viewModel.isDsAuthenticationFlow == true) {
            val navOptions = DialogFactory.buildUponRightInLeftOutNavOptions {
                // inclusive = true also removes the onboarding graph itself from the back stack,
                // so pressing back on the next screen does not return to onboarding.
                popUpTo(AppResources.NavIds.dsOnboardingNavGraph) {
                    inclusive = true
                }
            }

            val action =
                DSAuthenticationFragmentArgs(signRef = returnUrl)
            val event = NavigationEvent.NavigateTo(
                navOptions = navOptions, args = action
            )

            NavigationDispatcher.dispatch(findNavController(), event)
        } else if (!returnUrl.isNullOrBlank() && viewModel.isTsAuthenticationFlow == true) {
            val navOptions = DialogFactory.buildUponRightInLeftOutNavOptions {
                popUpTo(AppResources.NavIds.dsOnboardingNavGraph) {
                    inclusive = true
                }
            }

            val action =
                TSAuthenticationFragmentArgs(signRef = returnUrl)
            val event = NavigationEvent.NavigateTo(
                navOptions = navOptions, args = action
            )

            NavigationDispatcher.dispatch(findNavController(), event)
        } else if (!returnUrl.isNullOrBlank() && viewModel.isSignFlow) {
            val navOptions =
                DialogFactory.buildUponRightInLeftOutNavOptions {
                    popUpTo(AppResources.NavIds.dsOnboardingNavGraph) {
                        inclusive = true
                    }
                }

            // Unlike the two authentication branches, this one passes the return URL as
            // signV2RequestUrl instead of signRef.
            val event = NavigationEvent.NavigateTo(
                navOptions = navOptions,
                args = SignV2FragmentArgs(
                    signV2RequestUrl = returnUrl
                )
            )
            NavigationDispatcher.dispatch(
                findNavController(),
                event
            )
        } else {
            // Pop the onboarding graph
            findNavController().popBackStack(
                AppResources.NavIds.dsOnboardingNavGraph,
                true
            )
        }
    }
}
