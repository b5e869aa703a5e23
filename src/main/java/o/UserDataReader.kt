package o

import android.content.Context
import android.content.SharedPreferences

/** Reads the user stored by an earlier install from the app's secure store. */
object UserDataReader {
    /**
     * The stored user name, read through the store's preferences accessor (its "cancel", as the
     * launcher's view model reads it); null where none is stored.
     */
    @JvmStatic
    fun read(store: Any?, context: Context): String? {
        val preferences = try {
            store!!.javaClass.getMethod("cancel").invoke(store) as SharedPreferences
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.cause ?: e
        }
        return preferences.getString("user_name", null)
    }
}
