/*
 * Shows a lock screen while the app is temporarily locked and leaves for the dashboard once the
 * view model's lockState reaches 0. onCreateView starts a collector on lockState tied to the view
 * lifecycle, then returns a ComposeView whose themed content shows a title, a message pluralised
 * by the current lockState value, and a reset button. The view model's unlock timer is started in
 * onResume and stopped in onPause. The reset button reports an error event and navigates to the
 * reset screen.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import common.DialogFactory
import common.ErrorReporter
import common.NavigationEvent
import common.NavigationDispatcher
import common.ThemeProvider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.viewModel.AppLockFragmentViewModel
import o.AppResources
import resources.ResourceIds

class AppLockFragment : Hilt_AppLockFragment() {

    override val fragmentId = AppResources.NavIds.appLockFragment

    /**
     * Scoped to this fragment by viewModels(), so the same instance serves both the navigation
     * collector and ContentScreen and survives configuration changes.
     */
    private val viewModel: AppLockFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Uses the view lifecycle's scope so the collector is cancelled with the view, not the
        // fragment; repeatOnLifecycle restarts collection each time the view reaches STARTED and
        // cancels it when it drops below.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {

            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the value 0 triggers navigation; any other value, e.g. 3, keeps this screen
                // and is only rendered by ContentScreen.
                viewModel.lockState.collectLatest {
                    when (it) {
                        0 -> {
                            goDashBoard()
                        }
                    }
                }
            }
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so a recreated
            // view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context: Context = LocalContext.current
                val layoutDirection: LayoutDirection = LocalLayoutDirection.current
                // Colors, typography and shapes are read from the Android theme of this context
                // and handed to the app theme along with the dark-mode flag.
                val (colors, typography, shapes) = createMdcTheme(context = context, layoutDirection = layoutDirection)
                SpmCdiThemeFromMdcAdapter(ThemeProvider.isDarkTheme(context), colors = colors, typography = typography, shapes = shapes) {
                    // Back presses are ignored on this screen.
                    BackHandler(enabled = true) {
                    }

                    LargeScreenSupport {
                        ContentScreen()
                    }

                }
            }
        }
    }

    @Composable
    private fun ContentScreen() {
        // The integer is used both to pick the plural form and as its format argument, e.g. 5
        // selects the plural form for 5 and inserts 5 into the message.
        val inMinutes = viewModel.lockState.collectAsStateWithLifecycle()

        val illustrationId = ResourceIds.ColorIds.appLockIllustration

        IllustrationPageScreen(
            modifier = Modifier.padding(top = MaterialTheme.spacing.spacing07),
            imageAsset = illustrationId,
            contentDescription = "",
            textContent = {
                Text(
                    text = stringResource(id = AppResources.StringIds.appLockTitle),
                    style = MaterialTheme.typography.h2,
                    color = MaterialTheme.colors.onSurface
                )

                Text(
                    text = stringResource(
                        AppResources.StringIds.appLockMessage,
                        pluralStringResource(AppResources.plurals.FailureAttempt, inMinutes.value, inMinutes.value)
                    ),
                    modifier = Modifier.padding(top = MaterialTheme.spacing.spacing03),
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.extraColors.secondaryOnSurface
                )
            },
            buttonContent = {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = MaterialTheme.spacing.spacing07,
                        end = MaterialTheme.spacing.spacing07,
                        bottom = MaterialTheme.spacing.spacing05,
                    ),
                    buttonText = stringResource(id = AppResources.StringIds.appLockResetButton),
                    debouncer = debouncer,
                    onClick = {
                        ErrorReporter.errorAppDeactivate("APP_TEMP_LOCKED")
                        goReset()
                    }
                )
            }
        )
    }

    override fun onResume() {
        // Must stay paired with onPause so the timer is only started while the fragment is
        // resumed.
        super.onResume()
        viewModel.startUnlockTimer()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopUnlockTimer()
    }

    private fun goDashBoard() {
        // activity is null if the fragment is detached when the flow emits; navigation is then
        // skipped.
        activity?.let {
            DialogFactory.launchDashboard(it, true)
        }
    }

    private fun goReset() {
        val navController = findNavController()
        val navOption = DialogFactory.defaultNavOptions()
        val args = ResetAppFragmentArgs(1)
        // Navigation goes through NavigationDispatcher with the default options rather than
        // calling the NavController directly.
        NavigationDispatcher.dispatch(navController, NavigationEvent.NavigateTo(navOption, args))
    }
}
