package sg.zentanix.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import o.AuthenticationRequestStore
import o.PushNotificationDao

/**
 * The push notifications and the authentication requests they bring; one instance per process.
 */
abstract class AuthPushNotificationDB : RoomDatabase() {

    abstract fun notificationDao(): PushNotificationDao

    abstract fun requestDao(): AuthenticationRequestStore

    companion object {
        private val lock = Any()
        private var instance: AuthPushNotificationDB? = null

        @JvmStatic
        fun getInstance(context: Context): AuthPushNotificationDB {
            synchronized(lock) {
                return instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AuthPushNotificationDB::class.java,
                    "AuthPushNotificationDB"
                ).build().also { instance = it }
            }
        }
    }
}
