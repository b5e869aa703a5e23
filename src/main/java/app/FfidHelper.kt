/*
 * Checks local storage for token-serial folders and resolves the value stored under "NDI_FFID".
 * getFfid first reads a flag reflectively and returns null when it is off. Otherwise it reads the
 * stored value from preferences taken from the given holder and returns it unchanged once
 * "FFID_OUTDATED_CHECK_DONE" is set. On the first pass it either keeps a stored value that does
 * not match tokenSerialFormat, or may replace it with the name of the single matching folder under
 * filesDir, then writes the result back with the done flag. tokenSerialFormat is set in init and
 * shared by the folder check and getFfid.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.File

object FfidHelper {
    /**
     * Matches one lowercase ASCII letter followed by exactly nine word characters, ten in all, for
     * example "a123456789"; an uppercase start such as "A123456789" fails.
     */
    private var tokenSerialFormat: Regex

    @JvmStatic
    fun containsTokenSerialFiles(tag: String, directory: File?, folderName: String?): Boolean {
        return checkTokenSerialFolder(tag, directory, folderName)
    }

    /**
     * Returns true only when directory exists, directory/folderName is a directory, folderName
     * itself matches tokenSerialFormat, and listing it through TsFileFilter.instance yields at
     * least one name. Null arguments and every other case return false.
     */
    private fun checkTokenSerialFolder(tag: String, directory: File?, folderName: String?): Boolean {
        if (directory != null && folderName != null) {
            if (directory.exists()) {
                val folder = File(directory, folderName)
                if (folder.isDirectory) {
                    if (folder.exists()) {
                        if (tokenSerialFormat.matches(folderName)) {
                            val files: Array<String>? = try {
                                // list returns null on an I/O error, which falls through to false.
                                folder.list(TsFileFilter.instance)
                            } catch (e: SecurityException) {
                                // A SecurityException is logged with the caller's tag and reported
                                // as false instead of being thrown.
                                DebugLog.logger.debug("Debug -- %s error occurred, exception message -- %s",
                                    tag, "SecurityException for files in TS folder listing")
                                return false
                            }
                            if (files != null && files.isNotEmpty()) {
                                return true
                            }
                        }
                        return false
                    }
                    return false
                }
                return false
            }
            return false
        }
        return false
    }

    suspend fun getFfid(securePreferences: Any, context: Context): String? {
        // Nothing is read unless the flag exposed through the "asBinder" field is set
        val state = (ClassTable.lookup((43466 - ExpandableListView.getPackedPositionType(0L)).toChar(),
            16 - Color.alpha(0), 19 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>)
            .getField("asBinder").get(null)
        val enabled = try {
            (ClassTable.lookup(((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43466).toChar(),
                16 - (ViewConfiguration.getKeyRepeatDelay() shr 16), 18 - TextUtils.lastIndexOf("", '0')) as Class<*>)
                .getMethod("INotificationSideChannel").invoke(state) as Boolean
        } catch (e: Throwable) {
            // Reflective invocation wraps failures in InvocationTargetException, so rethrowing its
            // cause hands the caller the underlying exception; the same pattern follows each
            // reflective call below.
            throw e.cause ?: e
        }
        if (!enabled) {
            return null
        }

        // Preferences and editor are obtained reflectively from the given holder
        val preferences = try {
            (ClassTable.lookup(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), TextUtils.indexOf("", '0') + 87,
                21 - View.getDefaultSize(0, 0)) as Class<*>)
                .getMethod("cancel").invoke(securePreferences) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Null when nothing has been stored yet.
        var ffid: String? = preferences.getString("NDI_FFID", null)
        val checkPreferences = try {
            (ClassTable.lookup((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), 86 - View.getDefaultSize(0, 0),
                ExpandableListView.getPackedPositionChild(0L) + 22) as Class<*>)
                .getMethod("cancel").invoke(securePreferences) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // After one full pass has run, the stored value is returned without looking at the folders
        // again.
        if (checkPreferences.getBoolean("FFID_OUTDATED_CHECK_DONE", false)) {
            return ffid
        }

        // A stored value that does not look like a token serial is kept as it is
        if (!ffid.isNullOrBlank() && !tokenSerialFormat.matches(ffid)) {
            // For example, a stored "ABC-123" fails the pattern and is returned as is; setting the
            // done flag makes later calls return early.
            val editor = try {
                (ClassTable.lookup((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    86 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 21) as Class<*>)
                    .getMethod("INotificationSideChannel").invoke(securePreferences) as SharedPreferences.Editor
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            editor.putBoolean("FFID_OUTDATED_CHECK_DONE", true).apply()
            return ffid
        }

        val tokenSerial: String? = tokenSerialFromFolderNames(context)
        if (!tokenSerial.isNullOrBlank()) {
            // Whenever a non-blank folder name is found it wins, e.g. stored "a111111111" with
            // folder "b222222222" becomes "b222222222"; with no usable folder the stored value,
            // possibly null, is kept.
            if (ffid.isNullOrBlank() || tokenSerial != ffid) {
                ffid = tokenSerial
            }
        }

        val editor = try {
            (ClassTable.lookup(TextUtils.getOffsetBefore("", 0).toChar(), TextUtils.lastIndexOf("", '0', 0) + 87,
                20 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>)
                .getMethod("INotificationSideChannel").invoke(securePreferences) as SharedPreferences.Editor
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // SharedPreferences treats putString with a null value like remove, and apply writes
        // asynchronously.
        editor.putString("NDI_FFID", ffid)
            .putBoolean("FFID_OUTDATED_CHECK_DONE", true).apply()
        return ffid
    }

    private suspend fun tokenSerialFromFolderNames(context: Context): String? {
        val folders: Array<out File>?
        try {
            val filesDir: File? = context.filesDir
            folders = filesDir?.listFiles(FolderFilter("getTsFromFolderNames"))
        } catch (e: SecurityException) {
            DebugLog.logger.debug("Debug -- %s error occurred, exception message -- %s",
                "getTsFromFolderNames", "SecurityException for folder listing")
            return null
        }
        if (folders != null && folders.isNotEmpty()) {
            // Only a single matching folder is taken as the token serial
            return if (folders.size > 1) null else folders.firstOrNull()?.name
        }
        return null
    }

    @JvmStatic
    fun isCertSerial(s: String?): Boolean {
        if (s == null) {
            return false
        }
        if (s.length <= 4) {
            return false
        }
        return s.regionMatches(0, "CERT", 0, 4, true)
    }

    init {
        // Runs once when the object is first used, before any method reads the pattern.
        tokenSerialFormat = Regex("^[a-z]\\w{9}\$")
    }
}
