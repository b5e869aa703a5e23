package logging

import timber.log.Timber

/** The app's debug log: its lines (a format and its arguments) go to Timber. */
object AppLog {
    @JvmField
    val logger = Logger()

    class Logger {
        fun log(format: String, vararg args: Any?) = Timber.d(format, *args)
    }
}
