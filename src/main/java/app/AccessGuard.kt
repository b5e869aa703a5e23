package app

/** Guards access to the application while it is locked. */
interface AccessGuard
