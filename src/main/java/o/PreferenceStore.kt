package o

import android.app.Application
import android.content.SharedPreferences

/**
 * The app's secure preferences as the view models read them through the hidden storage provider
 * (the static field of the class that the encoded names resolve to): the nested shapes each make,
 * for the application, the store that the caller then holds. The provider itself is not in this
 * tree; the lookups fail before these are reached.
 */
interface PreferenceStore {
    fun sharedPreferences(): SharedPreferences

    interface Companion {
        fun getInstance(application: Application): PreferenceStore
    }

    interface Factory {
        fun create(application: Application): Any?
    }

    interface Provider {
        fun getInstance(application: Application): Any?

        fun forApplication(application: Application): Any?
    }
}
