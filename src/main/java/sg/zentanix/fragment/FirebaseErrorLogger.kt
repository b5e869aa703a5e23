package sg.zentanix.fragment

import common.Logger2

/**
 * Only the exception message is forwarded; a null message appears as the text null.
 */
internal fun logFirebaseError(e: Throwable) {
    Logger2.d(
        null,
        "Debug -- %s error occurred, exception message -- %s",
        "getFirebaseFullScreenMessageResponse",
        "exception occurred ${e.message}"
    )
}
