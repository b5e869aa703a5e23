/*
 * Shows the activation success screen as an animated Compose drawer, then routes the user onward
 * once the drawer has closed. The view model decides the header text and whether the flow returns
 * to the journey start; otherwise the next screen depends on the notification permission and a
 * stored prompt flag. Pressing the button sets closeFragment and hides the drawer, and the state
 * callback that watches for the hidden state runs handleButtonClick only while that flag is set.
 * The system back press is swallowed, so the button is the only way out.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import common.aBc_
import timber.log.Timber
import common.ThemeProvider
import common.hasDestination
import common.navigateTo
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.viewModel.OnboardingProcessViewModel

class ObActivationSuccessFragment : Hilt_ObActivationSuccessFragment()
{
    // Shared with the other fragments of the onboarding process graph
    private val viewModel: OnboardingProcessViewModel by hiltNavGraphViewModels(R.id.onboardingNavGraph)


    override val fragmentId: Int
        get() = R.id.obActivationSuccessFragment


    /**
     * Read on first access and then cached for the life of this fragment instance, so later
     * changes to the stored "myinfo" value are not seen here.
     */
    private val hasMyInfo by lazy {
        securePref.aBc_().getBoolean("myinfo", false)
    }

    private val headerText: String
        get() {
            // The MyInfo header is chosen only when hasMyInfo and the view model's MyInfo check
            // are both true; every other case gives the default header.
            return if (hasMyInfo) {
                if (viewModel.shouldShowMyInfoMessage()) {
                    getString(R.string.activation_success_myinfo_header)
                } else {
                    getString(R.string.activation_success_default_header)
                }
            } else {
                getString(R.string.activation_success_default_header)
            }
        }

    private val descText: String?
        get() {
            // Non-null under the same two conditions that select the MyInfo header, so the header
            // and description stay paired; in every other case the screen gets no description.
            return if (hasMyInfo && viewModel.shouldShowMyInfoMessage()) {
                getString(R.string.activation_success_myinfo_description)
            } else {
                null
            }
        }

    // This is the flag to ensure the fragment closes after all the animations stopped.
    var closeFragment = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Disposal is tied to the view lifecycle rather than the fragment, so the composition is
        // torn down when the view is destroyed, even if the fragment stays on the back stack.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        composeView.setContent {

            val context = LocalContext.current
            val layoutDirection = LocalLayoutDirection.current

            createMdcTheme(
                context = context,
                layoutDirection = layoutDirection
            ).let { (colors, typography, shapes) ->

                SpmCdiThemeFromMdcAdapter(
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                    darkTheme = ThemeProvider.isDarkTheme(
                        context
                    )
                ) {

                    // Starts hidden (false), and remember keeps this one state object across
                    // recompositions so the show and hide targets drive the same transition.
                    val state =
                        remember {
                            MutableTransitionState(false)
                        }

                    // An enabled handler with an empty body consumes system back presses, so
                    // pressing back does nothing on this screen.
                    BackHandler(true)
                    {
                    }

                    // A callback while closeFragment is false does nothing, so navigation can only
                    // follow a button press. Clearing the flag before calling handleButtonClick
                    // keeps a second matching callback from navigating twice.
                    ComposableStateCallback(state = state.currentState, anticipatedState = false) {
                        if (closeFragment) {
                            closeFragment = false

                            Timber.d(
                                "Debug -- %s (info) -- %s",
                                "NotificationDrawerScreenAnimationListener",
                                "expected state happened and handled"
                            )
                            handleButtonClick()
                        }
                    }

                    LargeScreenSupport {
                        // The computed headerText is used only on the return path, and the generic
                        // success header is used otherwise; descText is passed in both cases.
                        NotificationDrawerScreen(
                            headerText = if (viewModel.shouldReturnAfterActivation()) headerText
                            else stringResource(R.string.activation_success_header),
                            descText = descText,
                            buttonText = stringResource(R.string.activation_success_button),
                            mutableTransitionState = state,
                            backgroundColor = MaterialTheme.extraColors.successBackground,
                            animatedVectorDrawable = R.drawable.img_success,
                            debouncer = debouncer
                        ) {

                            // Close the fragment once the drawer has finished hiding.
                            closeFragment = true
                            // Setting the target to hidden starts the hide animation; navigation
                            // waits for the state callback instead of happening here.
                            state.targetState = false
                        }
                    }

                    // Runs once when it enters composition. With the initial false state the
                    // target becomes true, so the drawer animates in.
                    DisposableEffect(Unit) {
                        state.targetState = !state.currentState
                        onDispose { }
                    }
                }
            }
        }
        return composeView
    }

    private fun handleButtonClick() {

        // On the return path, the back stack is popped inclusively to journeyStartDestination,
        // which removes that entry as well, when it is present; otherwise only the top entry is
        // popped. The method then returns before any notification routing.
        if (viewModel.shouldReturnAfterActivation()) {
            // Go back to the journey start destination if it is on the back stack.

            val navController = findNavController()
            if (navController.hasDestination(R.id.journeyStartDestination)) {
                navController.popBackStack(R.id.journeyStartDestination, true)
            } else {
                navController.popBackStack()
            }

            return
        }

        // Check if notification permission is required (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Example: on API 33 with the permission denied and the prompt flag unset, directions
            // lead to the enable notifications screen; if the permission is granted or the flag is
            // true, they lead to the step-by-step guide.
            val hasNotificationPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            val directions =
                when {
                    hasNotificationPermission ->
                        // Already has permission, skip to tutorial
                        ObActivationSuccessFragmentDirections
                            .actionObActivationSuccessFragmentToStepByStepGuideFragment()

                    sharedPreferences
                        .getBoolean("SHOWN_NOTIFICATION_PERMISSION_PROMPT", false) ->
                        // Already shown prompt before, skip to tutorial
                        ObActivationSuccessFragmentDirections
                            .actionObActivationSuccessFragmentToStepByStepGuideFragment()

                    else ->
                        // First time or permission not granted, show enable notifications page
                        ObActivationSuccessFragmentDirections
                            .actionObActivationSuccessFragmentToEnableNotificationsFragment()
                }

            // destinationId repeats the same checks, including a second permission query, and must
            // keep choosing the id that matches directions.
            findNavController()
                .navigateTo(
                    directions = directions,
                    destinationId = when {
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED ->
                            R.id.stepByStepGuideFragment

                        sharedPreferences.getBoolean("SHOWN_NOTIFICATION_PERMISSION_PROMPT", false) ->
                            R.id.stepByStepGuideFragment

                        else ->
                            R.id.enableNotificationsFragment
                    },
                    navOptions = DialogFactory.defaultNavOptions()
                )
        } else {
            // Android version < 13, no permission needed
            val directions =
                ObActivationSuccessFragmentDirections
                    .actionObActivationSuccessFragmentToStepByStepGuideFragment()

            // Below API 33 there is no runtime POST_NOTIFICATIONS permission, so the step-by-step
            // guide always comes next.
            findNavController()
                .navigateTo(
                    directions = directions,
                    destinationId = R.id.stepByStepGuideFragment,
                    navOptions =
                        DialogFactory.defaultNavOptions()
                )
        }
    }

    /**
     * Overridden with an empty body so this screen applies no system bar color of its own.
     */
    override fun setSystemBarColor() {
        /* DO Nothing */
    }
}
