package app

/** Follows the user's login session for the application. */
interface SessionTracker
