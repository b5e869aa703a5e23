package o

import android.app.Application

/**
 * The types of the providers that the app looks up by hidden class names (their static
 * INotificationSideChannel field); the lookups fail here, as the hidden names stay hidden.
 */
interface CurrentTimeProvider {
    /** Makes the app's secure store for the application. */
    interface Factory {
        fun create(application: Application): Any
    }
}
