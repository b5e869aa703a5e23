package common

import android.app.Application

/** The app's secure preferences, reached through a provider that a hidden class holds. */
object SecurePreferences {
    /** Hands out the secure preferences holder of the application. */
    fun interface Provider2 {
        fun provide(application: Application): Any
    }
}
