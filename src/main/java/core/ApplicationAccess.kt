package core

import android.app.Application

/** The access to an application-wide dependency that a class named only in hidden form hands out. */
interface ApplicationAccess {

    /** Gives the dependency that it stands for in [application]. */
    interface Accessor {
        fun resolve(application: Application): Any?
    }
}
