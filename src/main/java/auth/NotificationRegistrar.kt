package auth

/**
 * Registers the app for its push notifications once the user allows notifications (the device
 * check worker calls it with notifications on).
 */
fun interface NotificationRegistrar {
    fun register()
}
