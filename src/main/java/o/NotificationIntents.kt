package o

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/** Intents to the system screens where the user lets the app post notifications. */
object NotificationIntents {
    /**
     * The app's notification settings where the permission is granted (notifications are turned
     * off there), else the app's details screen, where its permissions are given.
     */
    @JvmStatic
    fun createIntent(packageName: String, permission: String, application: Application): Intent =
        if (ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        }
}
