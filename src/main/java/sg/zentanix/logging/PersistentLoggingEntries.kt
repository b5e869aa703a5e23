package sg.zentanix.logging

import android.app.ActivityManager
import android.content.SharedPreferences
import android.os.Build
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.zentanix.logging.db.PersistentLoggingEntry

/**
 * What each entry carries beside the error: whether the app is in the foreground, its build,
 * package and version, and the phone.
 */
internal fun PersistentLoggingFeatureImpl.getAdditionalInformationImpl(): Map<String, String> {
    val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
    val process = ActivityManager.RunningAppProcessInfo().also(ActivityManager::getMyMemoryState)
    val foreground = process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    return mapOf(
        "appState" to if (foreground) "foreground" else "background",
        "appBuild" to packageInfo.longVersionCode.toString(),
        "appPackage" to application.packageName,
        "appVersion" to packageInfo.versionName.orEmpty(),
        "deviceInfo" to "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}",
    )
}

/**
 * An entry for [errorName] and [message] at this moment, with the user's ffid from the secure
 * preferences (whose store the feature finds through a hidden class).
 */
internal fun PersistentLoggingFeatureImpl.createLogEntry(errorName: String?, message: String?): PersistentLoggingEntry {
    val store = securePref
    val preferences = store?.javaClass?.getMethod("aBc_")?.invoke(store) as SharedPreferences
    val info = getAdditionalInformationImpl()
    return PersistentLoggingEntry(
        System.currentTimeMillis(), errorName, message, preferences.getString("NDI_FFID", null),
        info["appState"], info["appBuild"], info["appPackage"], info["appVersion"], info["deviceInfo"],
    )
}

/** Writes every saved entry, oldest first, to [file] as one JSON list. */
internal suspend fun PersistentLoggingFeatureImpl.exportLogsImpl(file: File) = withContext(Dispatchers.IO) {
    val entries = database.get().query("SELECT * FROM LoggingData ORDER BY timestamp", null).use { c ->
        fun text(column: String): String? = c.getString(c.getColumnIndexOrThrow(column))
        generateSequence {
            if (!c.moveToNext()) null else PersistentLoggingEntry(
                c.getLong(c.getColumnIndexOrThrow("timestamp")), text("errorName"), text("message"), text("ffid"),
                text("appState"), text("appBuild"), text("appPackage"), text("appVersion"), text("deviceInfo"),
            )
        }.toList()
    }
    file.writeText(MoshiAdapters.logEntryList.toJson(entries))
}
