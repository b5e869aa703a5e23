/*
 * Shows the result of a certificate revocation as a Compose screen inside a Hilt-injected
 * fragment. onStart asks the view model to start the revocation. While composing, the fragment
 * shows a loading screen until the view model's progress step is 31, then slides in a notification
 * drawer. Pressing the drawer button sets closeFragment and hides the drawer, and the state
 * callback then pops the navigation back stack.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import o.AppResources
import timber.log.Timber
import common.ThemeProvider
import com.evernote.android.state.State
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.IndeterminateLoadingScreen
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.viewModel.CertRevocationFragmentViewModel
import resources.ResourceIds

@AndroidEntryPoint
class CertRevocationSuccessFragment : BaseDiFragment() {

    /**
     * Scoped to this fragment by viewModels(), so onStart and the composition both use the same
     * instance: one starts the revocation and the other reads its progress step.
     */
    private val viewModel: CertRevocationFragmentViewModel by viewModels()

    /**
     * A plain field, not Compose state, so changing it does not trigger recomposition; the drawer
     * button sets it and the state callback clears it before navigating, so one press leads to at
     * most one pop.
     */
    @State
    var closeFragment = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // The MDC theme read from the context is split into colors, typography and shapes
                // and passed on to the app theme adapter, together with the dark-theme flag.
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
                    // Remembered so the same transition state survives recomposition; it starts
                    // hidden (false), and the effect below flips it to shown so the drawer
                    // animates in.
                    val visibilityState = remember { MutableTransitionState(false) }
                    // The callback is given the current animation state and false; the
                    // closeFragment check makes the initial hidden state, before any button press,
                    // do nothing.
                    ComposableStateCallback(visibilityState.currentState, false) {
                        if (closeFragment) {
                            closeFragment = false
                            Timber.d(
                                "Debug -- %s (info) -- %s",
                                "NotificationDrawerScreenAnimationListener",
                                "expected state happened and handled"
                            )
                            // With inclusive set to false, entries above backStackDestination are
                            // removed and that destination stays on top.
                            findNavController().popBackStack(
                                AppResources.NavIds.backStackDestination,
                                false
                            )
                        }
                    }
                    // Because the handler is always enabled, the drawer button is the only way out
                    // of this screen.
                    BackHandler(true) {
                        // back presses are consumed and ignored
                    }

                    LargeScreenSupport {
                        // Any step other than 31 keeps the loading screen on display.
                        if (viewModel.getProgressStep() == 31) {
                            NotificationDrawerScreen(
                                debouncer = debouncer,
                                headerText = stringResource(id = AppResources.StringIds.certRevocationSuccessTitle),
                                descText = stringResource(id = AppResources.StringIds.certRevocationSuccessDescription),
                                buttonText = stringResource(id = AppResources.StringIds.notificationText),
                                mutableTransitionState = visibilityState,
                                backgroundColor = MaterialTheme.extraColors.successBackground,
                            ) { _ ->
                                closeFragment = true
                                // Starting the hide animation; once currentState reaches false,
                                // the callback above sees closeFragment set and navigates back.
                                visibilityState.targetState = false
                            }

                            // Keyed on Unit, so this runs once when the drawer branch enters
                            // composition and turns a false current state into a true target.
                            DisposableEffect(Unit) {
                                visibilityState.targetState = !visibilityState.currentState
                                onDispose { }
                            }
                        } else {
                            IndeterminateLoadingScreen(
                                drawableResId = AppResources.DrawableIds.loadingIndicator,
                                loadingText = stringResource(id = AppResources.StringIds.loadingText),
                                drawableSize = dimensionResource(id = ResourceIds.DimenIds.loadingScreenDimension),
                            )
                        }
                    }
                }
            }
        }
    }

    override val fragmentId: Int get() = AppResources.NavIds.certRevocationSuccessFragment

    /**
     * Called on every start, so returning to this fragment from the background calls
     * startRevokeCert again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.startRevokeCert()
    }

    override fun setSystemBarColor() {
        // Do nothing
    }
}
