package common

import android.app.Application
import android.os.Build
import java.io.File

/**
 * qrscan: the QR scan screen's checks before it opens the camera, called by selector with [args]
 * holding this object first. The selectors that sum to 1 ask whether the camera may be used on this
 * device ([args] second: the application): not where the system is rooted (a su binary on the
 * system's paths or a build signed with test keys), so a scan can't be watched or forged there.
 */
object CameraUtils {
    private val SU_PATHS = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
        "/system/usr/we-need-root/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
        "/system/app/Superuser.apk",
    )

    @JvmStatic
    fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? = when (first + second) {
        1 -> isCameraAccessAllowed(args[1] as Application)
        else -> throw IllegalArgumentException("no camera check under selector ${first + second}")
    }

    private fun isCameraAccessAllowed(application: Application): Boolean =
        !(Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() })
}
