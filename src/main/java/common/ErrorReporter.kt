package common

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Reports the app's non-fatal errors: to the log and, as a non-fatal, to Crashlytics. */
object ErrorReporter {
    /** A failure of a Firebase service (for example, no push token could be had). */
    fun errorFirebaseError(message: String, throwable: Throwable?) {
        Timber.e(throwable, "Firebase error: %s", message)
        FirebaseCrashlytics.getInstance().log(message)
        FirebaseCrashlytics.getInstance().recordException(throwable ?: RuntimeException(message))
    }
}
