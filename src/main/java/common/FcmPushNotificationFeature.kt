package common

/**
 * The push feature as the app's modules see it: sets up the push provider and hands out the
 * device's push token.
 */
interface FcmPushNotificationFeature {
    fun initialize()

    /** The current push token, or null when none can be had. */
    suspend fun getPushToken(): String?

    fun getPlatform(): String

    /** Builds the push feature for the application. */
    interface Factory {
        fun create(appContext: app.NdiApplication): FcmPushNotificationFeature
    }
}
