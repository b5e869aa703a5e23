package o

import android.app.Application

/**
 * The shapes under which the app reads the hidden provider that the encoded class names resolve
 * to (its static field INotificationSideChannel): each makes, for the application, the object that
 * the caller then holds. The provider itself is not in this tree; the lookups fail before these are
 * reached.
 */
interface CurrentTimeProvider {
    interface notify {
        fun fromApplication(application: Application): Any?

        fun create(application: Application): Any?

        fun `INotificationSideChannel$Default$6cc205e4`(application: Application): Any?
    }

    interface Factory {
        fun create(application: Application): Any?
    }

    /** qrscan: the QR handler's preferences holder (ConsentBuilder). */
    interface InstanceFactory {
        fun getInstance(application: Application): Any?
    }

    interface AppProvider {
        fun create(application: Application): Any?
    }
}
