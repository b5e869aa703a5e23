package core

import android.app.Application
import android.content.SharedPreferences

/**
 * The app's secure preferences (user id, NDI_FFID, the MyInfo flag) as the certificate renewal
 * reads them: [getInstance] gives the provider for the application, [preferences] its store. The
 * other view models load the same provider through o.ReflectionCache (as o.PreferenceStore.Provider)
 * under a class name stored in hidden form; that name is not decoded here, so getInstance fails, as
 * the code's path fails without the class.
 */
class PreferencesProvider private constructor(val preferences: SharedPreferences) {
    companion object {
        @JvmStatic
        fun getInstance(application: Application): PreferencesProvider =
            throw IllegalStateException("the secure preferences provider is named only in hidden form")
    }
}
