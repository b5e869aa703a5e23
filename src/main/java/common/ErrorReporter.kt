package common

import app.ErrorEvents
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's error reports: each goes to the crash reporter with its code and where it came from. */
object ErrorReporter {

    /** A failure of the device key store (keys invalidated or unreadable) met by [tag]. */
    fun errorSpaKeyStore(errorCode: String, error: Throwable, tag: String) {
        val reporter = FirebaseCrashlytics.getInstance()
        ErrorEvents.report(reporter, "SPA_KEYSTORE", errorCode, "$tag: ${error.message}")
        reporter.recordException(error)
    }
}
