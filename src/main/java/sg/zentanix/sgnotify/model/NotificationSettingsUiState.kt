/*
 * Describes the settings state as loading, a loaded result, a load failure or an update failure.
 * Every state exposes optional settings data through the shared base property, and the two failure
 * states also hold the exception.
 */
package sg.zentanix.sgnotify.model

sealed class NotificationSettingsUiState(
    open val notificationSettingsData: NotificationSettingsData?
) {
    data class Loading(
        override val notificationSettingsData: NotificationSettingsData? = null
    ) : NotificationSettingsUiState(notificationSettingsData)

    data class GetFailure(
        val error: Exception,
        override val notificationSettingsData: NotificationSettingsData? = null
    ) : NotificationSettingsUiState(notificationSettingsData)

    data class Result(
        override val notificationSettingsData: NotificationSettingsData? = null
    ) : NotificationSettingsUiState(notificationSettingsData)

    /**
     * Unlike the other states, the data has no default here, so each caller must pass it
     * explicitly, even if the value is null.
     */
    data class UpdateFailure(
        val error: Exception,
        override val notificationSettingsData: NotificationSettingsData?
    ) : NotificationSettingsUiState(notificationSettingsData)
}
