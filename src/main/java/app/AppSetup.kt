package app

import android.app.Application
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Application-wide settings made once per start. */
object AppSetup {
    /** The application's preferences, for code that is not injected. */
    lateinit var preferences: SharedPreferences
        private set

    fun applyPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    /**
     * Tells the crash reporter which application and version its reports come from.
     */
    fun attachReporter(application: Application, reporter: FirebaseCrashlytics) {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        reporter.setCustomKey("package", application.packageName)
        reporter.setCustomKey("version", info.versionName ?: "")
    }
}
