package o

import android.app.Application

/**
 * The shapes under which the view models read the hidden storage provider (the static field of the
 * class that the encoded names resolve to): each makes, for the application, the object that the
 * caller then holds. The provider itself is not in this tree; the lookups fail before these are
 * reached.
 */
interface ApiFactory {
    interface Provider {
        fun create(application: Application): Any?
    }

    interface Provider2 {
        fun create(application: Application): Any?

        fun provide(application: Application): Any?
    }

    interface Creator {
        fun create(application: Application): Any?
    }

    interface d {
        fun fromApplication(application: Application): Any?
    }
}
