/*
 * Handles a toggle on a notification setting by recording an analytics event, setting the view
 * model's UI state to Loading with its current data, and then launching the update in the view
 * model's scope. Both the event name and the update receive the negation of checked.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import o.EventNameUtil
import o.ViewModelScopes
import o.trackEvent
import sg.zentanix.sgnotify.model.NotificationSettingsUiState
import sg.zentanix.sgnotify.viewModel.UpdateNotificationSettingsBlock
import sg.zentanix.sgnotify.viewModel.UpdateNotificationSettingsExceptionHandler

internal class UpdateNotificationSettingAction(
    private val fragment: NotificationSettingsFragment
) : Function2<String, Boolean, Unit> {

    fun updateNotificationSetting(key: String, checked: Boolean) {
        val viewModel = fragment.getViewModel()
        // For example, key "NEWS" with checked true builds the name from "news" and false.
        val eventName = EventNameUtil.buildEventName(key.lowercase(), !checked)
        viewModel.analytics.trackEvent(
            "sg_notify",
            "type",
            eventName
        )

        val viewModelFromMethod = fragment.getViewModel()
        val exceptionHandler: CoroutineExceptionHandler = UpdateNotificationSettingsExceptionHandler(
            CoroutineExceptionHandler.Key,
            "updateNotificationSettings",
            viewModelFromMethod
        )
        // Set before the launch so the screen shows loading at once.
        viewModelFromMethod.notificationSettingsUiState =
            NotificationSettingsUiState.Loading(viewModelFromMethod.notificationSettingsData)
        // The context combines the handler, which receives exceptions thrown by the block, with
        // the view model's dispatcher.
        ViewModelScopes.scopeOf(viewModelFromMethod).launch(
            exceptionHandler + viewModelFromMethod.dispatcherProvider.dispatcher(),
            block = UpdateNotificationSettingsBlock(
                viewModelFromMethod,
                key,
                !checked,
                "updateNotificationSettings",
                null
            )
        )
    }

    override fun invoke(key: String, checked: Boolean) {
        updateNotificationSetting(key, checked)
    }
}
