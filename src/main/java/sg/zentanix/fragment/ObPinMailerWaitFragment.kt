/*
 * Shows a PIN hint drawer for onboarding and moves on to registration only after the drawer has
 * finished closing. The button click and the state callback share the `closeFragment` flag. The
 * click sets the flag and starts the hide animation. The callback acts only while the flag is set,
 * so navigation waits until the drawer is hidden. The flag is kept across saved state by the
 * matching state saver.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import sg.zentanix.sp.R
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.FragmentFactory
import timber.log.Timber
import common.ThemeProvider
import o.navigateWithArgs
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.Color
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import o.AppResources.NavIds
import o.AppResources.StringIds

internal class ObPinMailerWaitFragment : BaseDiFragment()  {

    // region Variables

    var closeFragment = false

    // endregion

    // region Fragment lifecycle & state

    override val fragmentId: Int
        get() = NavIds.obPinMailerWaitFragment

    /**
     * Has an empty body, so this screen applies no system bar color of its own.
     */
    override fun setSystemBarColor() {
        /* no-op */
    }
    // endregion

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, not with the fragment
            // instance, which can outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Builds Material colors, typography and shapes from the context's MDC theme, then
                // passes them with the dark-theme flag into the app theme.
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

                    // Starts hidden, so the entry effect below has a hidden-to-shown change to
                    // animate, and is kept across recompositions.
                    val visibleState = remember {
                        MutableTransitionState(false)
                    }

                    // The guard lets a hidden state reached on first composition pass without
                    // navigating. Clearing the flag before navigating stops a later match from
                    // navigating twice.
                    ComposableStateCallback(
                        state = visibleState.currentState,
                        anticipatedState = false,
                        callback = {
                            if (closeFragment.not()) return@ComposableStateCallback
                            closeFragment = false
                            Timber.d("Debug -- %s (info) -- %s", "NotificationDrawerScreenAnimationListener", "expected state happened and handled")
                            handleButtonClick()
                        }
                    )

                    // An enabled handler with an empty body consumes every back press, so the
                    // button is the only way off this screen.
                    BackHandler(enabled = true) {
                        // to prevent default behaviour for app
                    }

                    LargeScreenSupport {
                        // The click only sets the flag and a hidden target. Navigation is deferred
                        // to the state callback above, so it happens once the close has played
                        // out.
                        NotificationDrawerScreen(
                            headerText = getString(StringIds.hint_pin_title),
                            descText = getString(StringIds.hint_pin_context),
                            buttonText = getString(StringIds.action_ok),
                            mutableTransitionState = visibleState,
                            backgroundColor = Color.Green50,
                            debouncer = debouncer,
                            buttonOnClick = { _ ->
                                closeFragment = true
                                visibleState.targetState = false
                            }
                        )
                    }

                    // toggles the drawer state once when entering the composition
                    DisposableEffect(Unit) {
                        // Runs once, because the key is `Unit`. On entry the current state is
                        // false, so the target becomes true and the drawer animates in.
                        visibleState.targetState = visibleState.currentState.not()
                        onDispose { /*no-op*/ }
                    }
                }
            }
        }
    }

    // region Navigation
    internal fun handleButtonClick() {
        // `elapsedRealtime` is monotonic milliseconds since boot, so each visit passes a new,
        // increasing session id.
        navigateWithArgs(
            findNavController(),
            direction = ObPinMailerWaitFragmentDirections.actionObPinMailerWaitFragmentToObRegistrationFragment(localSessionId = SystemClock.elapsedRealtime()),
            fragmentId = NavIds.mailerPinMovementGesture,
            FragmentFactory.ObAction.NA.getArgs()
        )
    }
    // endregion
}
