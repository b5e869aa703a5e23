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
     * Records every uncaught exception with the crash reporter before the previous handler runs.
     */
    fun attachReporter(application: Application, reporter: FirebaseCrashlytics) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            reporter.setCustomKey("process", application.packageName)
            reporter.recordException(throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }
}
