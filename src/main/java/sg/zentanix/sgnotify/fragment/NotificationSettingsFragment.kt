/*
 * Shows a Compose screen for push-notification settings in three categories (for action,
 * transactions, news info) and keeps it in step with the system's notification switch. onAttach
 * injects the view-model factory, and onCreateView then builds a themed ComposeView. That view
 * draws the screen from the view model's UI state and enabled flow and hosts one shared pop-up
 * dialog. onResume re-reads whether notifications are enabled and loads the settings once.
 * Failures reach the dialog through showAlertDialog, which writes the saveable dialogState and
 * showDialog created during composition. On API 33 and up, the notification permission is
 * requested at most once, tracked by a preference flag.
 */
package sg.zentanix.sgnotify.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.google.accompanist.themeadapter.material.createMdcTheme

import common.NotificationHelper
import common.trackEvent
import common.ViewModelFactory

import javax.inject.Inject

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.fragment.BaseDiFragment
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.model.NotificationSettingsCheckedState
import sg.zentanix.sgnotify.model.NotificationSettingsData
import sg.zentanix.sgnotify.model.NotificationSettingsException
import sg.zentanix.sgnotify.model.NotificationSettingsUiState
import sg.zentanix.sgnotify.viewModel.NotificationSettingsFragmentViewModel

class NotificationSettingsFragment : BaseDiFragment() {

    /**
     * showAlertDialog stores each tag in DialogState.dialogTag, so the get and update failures,
     * with and without network, each carry their own tag.
     */
    companion object {
        private const val DIALOG_TAG_GET_FAILURE = "DIALOG_TAG_GET_FAILURE"
        private const val DIALOG_TAG_GET_NO_NETWORK = "DIALOG_TAG_GET_NO_NETWORK"
        private const val DIALOG_TAG_UPDATE_FAILURE = "DIALOG_TAG_UPDATE_FAILURE"
        private const val DIALOG_TAG_UPDATE_NO_NETWORK = "DIALOG_TAG_UPDATE_NO_NETWORK"
        private const val DIALOG_TAG_INBOX_KILL_SWITCH = "DIALOG_TAG_INBOX_KILL_SWITCH"
    }

    /**
     * Set in onAttach before super.onAttach, so it is present before the lazy viewModel delegate
     * first calls the factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access and scoped to this fragment; the screen, permission callback and
     * onResume all share this one instance.
     */
    internal val viewModel: NotificationSettingsFragmentViewModel by viewModels {
        viewModelFactory.create(this)
    }

    /**
     * Both are assigned only inside the first composition, and dialogState right after showDialog,
     * so once showDialog is initialized dialogState is as well.
     */
    private lateinit var showDialog: MutableState<Boolean>
    private lateinit var dialogState: MutableState<DialogState>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Written on every view creation; apply stores the flag asynchronously.
        sharedPreferences.edit().putBoolean(
            "VISITED_NOTIFICATION_SETTINGS", true,
        ).apply()

        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view leaves the window.
        val compose = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        compose.setContent {
            val context = LocalContext.current
            // Reads the context's material theme and destructures it into colors, typography and
            // shapes for the Compose theme.
            val (colors, typography, shapes) = createMdcTheme(
                context = context,
                layoutDirection = LocalLayoutDirection.current,
            )
            // The dark flag is true only when the night bits of uiMode equal UI_MODE_NIGHT_YES.
            SpmCdiThemeFromMdcAdapter(
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES,
                colors = colors,
                typography = typography,
                shapes = shapes,
            ) {
                // remember keeps the first value across recompositions, so the screen and the
                // dialog share one debouncer.
                val debounceClickCallback = remember { debouncer }

                // Saveable so an open dialog survives configuration changes; dialogState is
                // saved too and starts from this default text only the first time.
                showDialog = rememberSaveable { mutableStateOf(false) }
                dialogState = rememberSaveable {
                    mutableStateOf(
                        DialogState(
                            dialogTitle = context.getString(
                                R.string.notifications_inbox_generic_error_title,
                                context.getString(android.R.string.ok)
                            ),
                            contentText = context.getString(
                                R.string.notification_inbox_message
                            ),
                        )
                    )
                }

                // showContent starts as null and stays null until the enabled flow first emits, so
                // the screen draws nothing until then.
                Scaffold { paddings ->
                    NotificationSettingsScreen(
                        values = paddings,
                        callback = debounceClickCallback,
                        showContent = viewModel.isNotificationEnabled().collectAsState(initial = null).value,
                        uiState = viewModel.notificationSettingsUiState,
                        onNavigateToSettings = ::openNotificationSettings,
                        onItemClick = { action, isCheck ->
                            // The rows report the value from before the tap: the update sends its
                            // inverse, after Loading (keeping the current data) is set.
                            viewModel.notificationSettingsUiState = NotificationSettingsUiState.Loading(viewModel.notificationSettingsData)
                            viewModel.updateNotificationSettings(action, !isCheck, "updateNotificationSettings")
                        },
                    )
                }

                // While the inbox's kill switch is on, its dialog shows; the screen's dialog answers
                // through its click handler.
                val inboxKillSwitch = viewModel.inboxKillSwitch.collectAsState(initial = false)
                // Keyed on the kill-switch value, so the effect is disposed and restarted each
                // time that value changes.
                DisposableEffect(inboxKillSwitch.value, effect = InboxKillSwitchEffect(inboxKillSwitch, this@NotificationSettingsFragment))
                // The dialog reads dialogState on each recomposition, so a new DialogState written
                // by showAlertDialog changes its title, text and buttons; show is the showDialog
                // state itself.
                TitleTextPopUpDialog(
                    title = dialogState.value.dialogTitle,
                    bodyText = dialogState.value.contentText,
                    show = showDialog,
                    positiveButton = dialogState.value.positiveText,
                    negativeButton = dialogState.value.negativeText,
                    dismissOnClickOutside = dialogState.value.dismissOnClickOutside,
                    debouncer = debounceClickCallback,
                    onButtonClick = NotificationSettingsPopUpClickHandler(dialogState, this@NotificationSettingsFragment),
                )
            }
        }

        return compose
    }

    override val fragmentId get() = R.id.inboxSettingsScreen

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means viewModelFactory is set before anything can read
        // viewModel.
        SgNotifyComponent.getComponent(context).inject(this)
        super.onAttach(context)
    }

    // <editor-fold desc="Notification Permissions">
    private val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        // The contract returns true when the user granted POST_NOTIFICATIONS; either answer is
        // tracked.
        if (it) {
            viewModel.analytics.trackEvent("sg_notify", "type", "pn_permission_allowed")
        } else {
            viewModel.analytics.trackEvent("sg_notify", "type", "pn_permission_not_allowed")
        }
        // Recorded whatever the answer, so later taps in openNotificationSettings go straight to
        // system settings instead of prompting again.
        sharedPreferences.edit().putBoolean(
            "SHOWN_NOTIFICATION_PERMISSION_PROMPT", true,
        ).apply()
        // Pushes the current system state to the view model, so the screen switches between the
        // settings list and the notifications-off content.
        viewModel.updateNotificationsEnabled(
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled(),
        )
    }

    /**
     * A null argument means the enabled state is not known yet; no event is tracked, but
     * navigation still runs.
     */
    private fun openNotificationSettings(isNotificationEnabled: Boolean?) {
        if (isNotificationEnabled != null) {
            if (isNotificationEnabled) {
                viewModel.analytics.trackEvent("sg_notify", "type", "pn_navigate_device_settings")
            } else {
                viewModel.analytics.trackEvent(
                    "sg_notify", "type", "pn_navigate_device_settings_notification_off",
                )
            }
        }
        // POST_NOTIFICATIONS is a runtime permission from API 33. If it is granted, or the prompt
        // was already shown, system settings open; otherwise the permission is requested. Below
        // 33, settings open directly. A null intent starts nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                NotificationHelper.getNotificationSettingsIntent(requireContext())?.let(::startActivity)
            } else if (sharedPreferences.getBoolean("SHOWN_NOTIFICATION_PERMISSION_PROMPT", false)) {
                NotificationHelper.getNotificationSettingsIntent(requireContext())?.let(::startActivity)
            } else {
                requestNotificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            NotificationHelper.getNotificationSettingsIntent(requireContext())?.let(::startActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a change made in system settings shows when the user comes
        // back.
        val notificationenabled = NotificationHelper.areNotificationsEnabled(requireContext())
        viewModel.updateNotificationsEnabled(notificationenabled)
        if (notificationenabled) {
            // Fetches only when nothing is cached, so resuming with data already loaded makes no
            // new request.
            if (viewModel.notificationSettingsData == null) {
                viewModel.getNotificationSettings("getNotificationSettings")
            }
        } else {
            // With notifications off, any Loading or failure state is replaced by a Result holding
            // the cached data (possibly null), so no failure dialog fires for it.
            viewModel.notificationSettingsUiState =
                NotificationSettingsUiState.Result(viewModel.notificationSettingsData)
        }
    }
    // </editor-fold>

    // Shows a dialog unless one is already showing.
    internal fun showAlertDialog(title: String, message: String, positiveButtonText: String, tag: String) {
        // A call before the first composition is ignored, as is one made while a dialog is open.
        // Because the SideEffect below calls this after every recomposition in a failure state,
        // only the first call takes effect. The null negative text gives the dialog no second
        // button.
        if (::showDialog.isInitialized && !showDialog.value) {
            dialogState.value = DialogState(
                title, message, positiveButtonText, null,
                dismissOnClickOutside = true,
                dialogTag = tag,
            )
            showDialog.value = true
        }
    }

    @Composable
    private fun NotificationSettingsScreen(
        values: PaddingValues,
        callback: DebouncedClickCallback,
        showContent: Boolean?,
        uiState: NotificationSettingsUiState,
        onNavigateToSettings: (Boolean?) -> Unit,
        onItemClick: (action: String, isCheck: Boolean) -> Unit,
    ) {
        // Remembered without a key, so the last known toggle values persist across uiState
        // changes. The list writes forAction changes into it by setting a field in place, which
        // does not trigger recomposition.
        val checkedState = remember { mutableStateOf(NotificationSettingsCheckedState()) }
        // Recomputed whenever uiState changes. For any state other than Loading, the toggles from
        // the data are copied into checkedState and the data is shown as is. Example: a Result
        // with transactions enable_push false sets transactionsCheckedState to false. A later
        // Loading carrying that same data then shows transactions from checkedState, and a null
        // value there becomes false.
        val data = remember(uiState) {
            if (uiState !is NotificationSettingsUiState.Loading) {
                checkedState.value = NotificationSettingsCheckedState(
                    uiState.notificationSettingsData?.forActionConfig?.enable_push,
                    uiState.notificationSettingsData?.transactionsConfig?.enable_push,
                    uiState.notificationSettingsData?.newsInfoConfig?.enable_push,
                )
                uiState.notificationSettingsData
            } else {
                // While loading, show the toggles as the user last set them.
                uiState.notificationSettingsData?.let { current ->
                    NotificationSettingsData(
                        current.forActionConfig?.copy(
                            enable_push = checkedState.value.forActionCheckedState ?: false,
                        ),
                        current.transactionsConfig?.copy(
                            enable_push = checkedState.value.transactionsCheckedState ?: false,
                        ),
                        current.newsInfoConfig?.copy(
                            enable_push = checkedState.value.newsInfoCheckedState ?: false,
                        ),
                    )
                }
            }
        }
        // A failed load or update shows its dialog: no network, or the failure with its code.
        SideEffect {
            // For a failed load: no network shows the no-internet dialog. Otherwise the message
            // includes the code when the error is a NotificationSettingsException, and uses the
            // no-code text for any other error.
            if (uiState is NotificationSettingsUiState.GetFailure) {
                if (uiState.error is NoNetworkException) {
                    showAlertDialog(getString(R.string.no_internet_error_title), getString(R.string.no_internet_error_msg), getString(R.string.ok), DIALOG_TAG_GET_NO_NETWORK)
                } else {
                    val message = (uiState.error as? NotificationSettingsException)
                        ?.let { getString(R.string.notifications_settings_get_failure_desc, it.code) }
                        ?: getString(R.string.notifications_settings_get_failure_desc_no_code)
                    showAlertDialog(getString(R.string.notifications_settings_get_failure_title), message, getString(R.string.ok), DIALOG_TAG_GET_FAILURE)
                }
            } else if (uiState is NotificationSettingsUiState.UpdateFailure) {
                // For a failed update, an error that is neither no-network nor
                // NotificationSettingsException shows no dialog.
                if (uiState.error is NoNetworkException) {
                    showAlertDialog(getString(R.string.no_internet_error_title), getString(R.string.no_internet_error_msg), getString(R.string.ok), DIALOG_TAG_UPDATE_NO_NETWORK)
                } else if (uiState.error is NotificationSettingsException) {
                    showAlertDialog(getString(R.string.notifications_settings_update_failure_title),
                        getString(R.string.notifications_settings_update_failure_desc, uiState.error.code), getString(R.string.ok), DIALOG_TAG_UPDATE_FAILURE)
                }
            }
        }
        // Null draws nothing; true draws the settings list; false draws the off content with its
        // link to system settings.
        if (showContent != null) {
            if (showContent) {
                LazyColumn(contentPadding = values) {
                    item {
                        // Item taps pass straight through to onItemClick, which sets Loading and
                        // sends the update.
                        NotificationSettingsList(
                            data = data,
                            callback = callback,
                            showContent = showContent,
                            onNavigateToSettings = onNavigateToSettings,
                            onForActionCheckedChange = { checked ->
                                checkedState.value.forActionCheckedState = checked
                            },
                            onItemClick = { action, isCheck -> onItemClick(action, isCheck) },
                        )
                    }
                }
            } else {
                LazyColumn(contentPadding = values) {
                    item {
                        NotificationsOffContent(
                            callback = callback,
                            showContent = showContent,
                            onNavigateToSettings = onNavigateToSettings,
                        )
                    }
                }
            }
        }
    }
}
