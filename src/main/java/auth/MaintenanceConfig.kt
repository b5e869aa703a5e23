package auth

import android.app.Application
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import javax.inject.Inject

/**
 * What the start's update and maintenance check compares the server's notice with: the installed
 * version, the device's Android version and the store that installed the app.
 */
object MaintenanceConfig {

    interface Provider {
        val versionCode: Int
        val osVersion: Int
        fun installedFromStore(): Boolean
    }

    /** The values of this install, read from the package manager. */
    class Installed @Inject constructor(private val application: Application) : Provider {
        override val versionCode: Int
            get() = PackageInfoCompat.getLongVersionCode(
                application.packageManager.getPackageInfo(application.packageName, 0)
            ).toInt()

        override val osVersion: Int
            get() = Build.VERSION.SDK_INT

        /** Installed by Google Play (the store the update dialog sends the user to). */
        @Suppress("DEPRECATION")
        override fun installedFromStore(): Boolean =
            application.packageManager.getInstallerPackageName(application.packageName) == "com.android.vending"
    }
}
