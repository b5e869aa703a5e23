package common

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/** Whether the app may post notifications, and the system screen where the user turns them on. */
object NotificationHelper {
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The app's notification settings; null where no activity answers it. */
    fun getNotificationSettingsIntent(context: Context): Intent? =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .takeIf { it.resolveActivity(context.packageManager) != null }
}
