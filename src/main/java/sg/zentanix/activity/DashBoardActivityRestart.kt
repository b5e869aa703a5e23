package sg.zentanix.activity

import o.Logger

// Logs an error raised while setting up the inbox badge.
suspend fun logInboxBadgeError(e: Throwable) {
    // Passes only e.message, which can be null, rather than e itself.
    Logger.tree.log(
        null,
        "Debug -- %s error occurred, exception message -- %s",
        "setupInboxBadge",
        e.message)
}
