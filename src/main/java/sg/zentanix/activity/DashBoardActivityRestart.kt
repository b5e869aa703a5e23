package sg.zentanix.activity

import timber.log.Timber

// Logs an error raised while setting up the inbox badge.
suspend fun logInboxBadgeError(e: Throwable) {
    // Passes only e.message, which can be null, rather than e itself.
    Timber.d(
        null as Throwable?,
        "Debug -- %s error occurred, exception message -- %s",
        "setupInboxBadge",
        e.message)
}
