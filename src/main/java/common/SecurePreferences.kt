package common

import android.app.Application

/** The app's secure preferences, reached through a provider that a hidden class holds. */
object SecurePreferences {
    /** Hands out the secure preferences holder of the application. */
    fun interface Provider2 {
        fun provide(application: Application): Any
    }
}

/**
 * The SharedPreferences of a secure preferences holder (what [SecurePreferences.Provider2.provide]
 * hands out): the holder's own accessor aBc_, which the screens call by that name.
 */
fun Any.aBc_(): android.content.SharedPreferences =
    try {
        javaClass.getMethod("aBc_").invoke(this) as android.content.SharedPreferences
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.cause ?: e
    }
