package common

/**
 * The app's clock (the Application implements it, so modules read the time through the app).
 */
interface Clock {
    /** The current time in milliseconds since the epoch. */
    fun now(): Long
}
