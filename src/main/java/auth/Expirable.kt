package auth

/** Something that stops being valid at a time: the expiry in milliseconds, or null if none. */
interface Expirable {
    fun getExpiryTime(): Long?
}
