/*
 * Logs a getFirebaseFullScreenMessageResponse failure at debug level, with only the exception's
 * message text.
 */
package sg.zentanix.fragment

import timber.log.Timber


internal fun logFirebaseError(e: Throwable) {
    Timber.d(
        null,
        "Debug -- %s error occurred, exception message -- %s",
        "getFirebaseFullScreenMessageResponse",
        "exception occurred ${e.message}"
    )
}
