/*
 * Provides the Firebase push feature: the constructor injects a FirebaseInitializerFeature from
 * the shared component and runs its initialize at once, initialize() runs it again on demand, and
 * getPushToken defers to waitForToken. The Provider companion is the factory that creates
 * instances.
 */
package sg.zentanix.push.di

import com.google.firebase.messaging.FirebaseMessaging
import common.FcmPushNotificationFeature
import common.FirebaseInitializerFeature
import kotlinx.coroutines.CancellationException
import javax.inject.Inject as aOZ
import app.NdiApplication as AppContext2

class FcmPushNotificationFeatureImpl(appContext: AppContext2) : FcmPushNotificationFeature {

    @JvmField @aOZ
    internal var firebaseInitializerFeature: FirebaseInitializerFeature? = null

    /**
     * Injection has to come first, since the initializer is only set by inject; if it is still
     * null afterwards, construction fails with a RuntimeException.
     */
    init {
        FirebaseMsgingComponent.getInstance(appContext)
            .inject(this)

        (this.firebaseInitializerFeature
            ?: throw RuntimeException("Firebase module initializer cannot be null!"))
            .initialize()
    }

    override fun initialize() {
        (this.firebaseInitializerFeature
            ?: throw RuntimeException("Firebase module initializer cannot be null!"))
            .initialize()
    }

    /**
     * Any Exception but a cancellation becomes null, so callers never see a failure here.
     */
    override suspend fun getPushToken(): String? =
        try {
            waitForToken(FirebaseMessaging.getInstance())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops instead of getting a
            // null token.
            throw e
        } catch (e: Exception) {
            null
        }

    override fun getPlatform(): String = "ANDROID"

    companion object Provider : FcmPushNotificationFeature.Factory {
        override fun create(appContext: AppContext2): FcmPushNotificationFeature {
            return FcmPushNotificationFeatureImpl(appContext)
        }
    }
}
