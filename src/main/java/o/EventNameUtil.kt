package o

/**
 * The values the notification settings screen logs under the "sg_notify" event's "type" parameter
 * when reading or changing the settings fails, each naming the error code.
 */
object EventNameUtil {
    fun getSettingsErrorEvent(code: String): String = "get_notification_settings_error_$code"

    fun updateSettingsErrorEvent(code: String): String = "update_notification_settings_error_$code"
}
