/*
 * Shows a full-screen Compose prompt asking the user to turn on notifications, and leaves through
 * the actionEnableNotifications direction once they are on or the permission is refused. The
 * button's handler chooses a path by platform level. On Android 13 and later it navigates at once
 * if POST_NOTIFICATIONS is already held, and otherwise launches the runtime permission request. On
 * older levels it opens the system notification settings screen. The permission callback logs an
 * analytics event, marks the prompt as shown in shared preferences and passes the current enabled
 * state to the view model, while onResume re-checks that state each time the screen comes back.
 */
package sg.zentanix.sgnotify.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.DialogFactory as NavOptionsFactory
import common.NotificationHelper as NotificationPermissionHelper
import common.ViewModelFactory
import common.trackEvent as handleTrackingEvent
import app.navigateFromDestination
import com.google.accompanist.themeadapter.material.createMdcTheme
import javax.inject.Inject
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.fragment.BaseDiFragment
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.viewModel.NotificationSettingsFragmentViewModel

class EnableNotificationsFragment : BaseDiFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is read lazily on first access to viewModel, so it relies on onAttach having
     * injected viewModelFactory first; reading viewModel earlier would throw an uninitialized
     * lateinit error.
     */
    private val viewModel: NotificationSettingsFragmentViewModel by viewModels {
        viewModelFactory.create(this)
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created as the
     * Activity Result API requires, and can be launched later from the button.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.analytics.handleTrackingEvent("sg_notify", "type", "pn_permission_allowed")
            } else {
                viewModel.analytics.handleTrackingEvent("sg_notify", "type", "pn_permission_not_allowed")
                // A refusal still moves on through the same action used when the permission is
                // already held, so the user is not kept on a prompt they declined.
                findNavController().navigateFromDestination(
                    EnableNotificationsFragmentDirections.actionEnableNotifications(),
                    R.id.enableNotificationsFragment,
                    NavOptionsFactory.defaultNavOptions(),
                )
            }
            // The flag is written for both outcomes, so it records that the prompt was answered,
            // not that it was granted; apply() writes it asynchronously.
            sharedPreferences.edit()
                .putBoolean("SHOWN_NOTIFICATION_PERMISSION_PROMPT", true).apply()
            // Reads the state from NotificationManagerCompat instead of copying isGranted, so the
            // view model gets whatever the system reports as enabled.
            viewModel.updateNotificationsEnabled(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, tying it
            // to the view rather than to the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = LocalLayoutDirection.current,
                )

                // Masks uiMode down to its night bits; for example UI_MODE_NIGHT_YES gives a dark
                // theme, while UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED give a light one.
                val isDarkTheme =
                    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

                SpmCdiThemeFromMdcAdapter(
                    darkTheme = isDarkTheme,
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {

                    // Back presses are swallowed on this screen.
                    BackHandler(enabled = true) {}

                    LargeScreenSupport {

                        BasicScreenScaffold(
                            debouncer = debouncer,
                            bottomBarPaddingNeeded = false,
                        ) { paddingValues ->
                            IllustrationPageScreen(
                                modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                                imageAsset = R.drawable.illust_notification_settings_frame,
                                contentDescription = "",
                                textContent = {
                                    Text(text = stringResource(id = R.string.sg_notify_enable_notification_dialogue_title))
                                },
                            ) {
                                Column(
                                    modifier = Modifier.padding(
                                        start = dimensionResource(id = R.dimen.screen_horizontal_padding),
                                        end = dimensionResource(id = R.dimen.screen_horizontal_padding),
                                    )
                                ) {
                                    PrimaryButton(
                                        modifier = Modifier.fillMaxWidth(),
                                        buttonText = stringResource(id = R.string.event_brite_enable_location),
                                        debouncer = debouncer,
                                        onClick = { requestNotificationAccess() },
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    private fun requestNotificationAccess() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so below that
        // level the button sends the user to system settings instead of asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                findNavController().navigateFromDestination(
                    EnableNotificationsFragmentDirections.actionEnableNotifications(),
                    R.id.enableNotificationsFragment,
                    NavOptionsFactory.defaultNavOptions(),
                )

            } else {
                // The second argument is the optional launch options, left null; the result
                // arrives in the launcher callback registered above.
                requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null)
            }
        } else {
            // If the helper returns no intent, the elvis return ends the method and the tap does
            // nothing.
            startActivity(NotificationPermissionHelper.getNotificationSettingsIntent(requireContext()) ?: return)
        }
    }

    /**
     * Runs on every resume, including the return from the settings screen opened on older API
     * levels, so enabling notifications there moves the user on without another tap.
     */
    override fun onResume() {
        super.onResume()
        if (NotificationPermissionHelper.areNotificationsEnabled(requireContext())) {
            findNavController().navigateFromDestination(
                EnableNotificationsFragmentDirections.actionEnableNotifications(),
                R.id.enableNotificationsFragment,
                NavOptionsFactory.defaultNavOptions(),
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets viewModelFactory before the view is created, which
        // is where viewModel can first be read.
        SgNotifyComponent.getComponent(context)
            .inject(this)
        super.onAttach(context)
    }

    /**
     * Uses the same destination id that each navigateFromDestination call in this class passes as
     * its source.
     */
    override val fragmentId get() = R.id.enableNotificationsFragment

}
