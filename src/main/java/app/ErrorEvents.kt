package app

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Error events sent to the crash reporter beside the recorded exception. */
object ErrorEvents {
    fun report(reporter: FirebaseCrashlytics, eventType: String, errorType: String, message: String?) {
        reporter.setCustomKey(eventType, errorType)
        reporter.log("$eventType ($errorType): $message")
    }
}
