/*
 * Supplies Dagger with the app's SharedPreferences, an editor over them and two database
 * instances, all derived from an injected Context.
 */
package common

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Provides as Provided
import sg.zentanix.db.AuthPushNotificationDB
import sg.zentanix.db.SecureGeneralDB

object StorageModule {
    @Provided
    fun editorFor(preferences: SharedPreferences): SharedPreferences.Editor {
        return preferences.edit()
    }

    @Provided
    fun preferencesFor(context: Context): SharedPreferences {
        // A package named a.b gives the file name a.b_preferences, private to this app.
        return context.getSharedPreferences(context.packageName + "_preferences",
                Context.MODE_PRIVATE)
    }

    @Provided
    fun databaseFor(context: Context): SecureGeneralDB {
        // The cast requires the injected Context to be an Application, otherwise it throws
        // ClassCastException.
        return SecureGeneralDB.getInstance(context as Application, null)
    }

    @Provided
    fun pushNotificationDatabaseFor(context: Context): AuthPushNotificationDB {
        return AuthPushNotificationDB.getInstance(context)
    }
}
