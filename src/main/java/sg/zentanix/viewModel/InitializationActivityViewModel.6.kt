package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.model.MaintenanceAppUpdateSubject
import support.ClassResolver
import support.PreferenceProvider
import support.UserNameValidator
import support.ValueHolder

class InitializationActivityViewModel() : BasePermissionAndroidViewModel() {


    private var preferences: SharedPreferences? = null
    private val _maintenanceAppUpdateState = MutableStateFlow<MaintenanceAppUpdateSubject?>(null)
    private var valueHolder: ValueHolder<Int>? = null

    private var preferenceProvider: PreferenceProvider? = null

    companion object {

        /**
         * Store the saved user name in lower case when it passes the check
         */
        @JvmStatic
        fun normalizeStoredUserName(model: InitializationActivityViewModel) {
            // Throws NullPointerException if preferenceProvider has not been set before this call.
            val store = model.preferenceProvider!!.getPreferenceStore()
            // The store's accessors are resolved and called through reflection
            val sharedPreferences = try {
                (ClassResolver.resolveClass(0.toChar(), 86, 21) as Class<*>)
                    .getMethod("cancel")
                    .invoke(store) as SharedPreferences
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception, so the underlying cause is rethrown to
                // keep the real error visible to callers.
                throw e.cause ?: e
            }

            // A missing name reads as an empty string, so the validator never receives null.
            val userName = sharedPreferences.getString("user_name", null) ?: ""

            // Names that fail the check are left exactly as stored.
            if (UserNameValidator.isValid(userName)) {
                val editorStore = model.preferenceProvider!!.getPreferenceStore()
                val editor = try {
                    (ClassResolver.resolveClass(0.toChar(), 86, 21) as Class<*>)
                        .getMethod("INotificationSideChannel")
                        .invoke(editorStore) as SharedPreferences.Editor
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                editor.putString("user_name", userName.lowercase())
            }
        }

        /**************************TERMS OF USE SECTION START************/

        /**
         * Copy the stored terms of use acceptance into the given editor, if one is stored
         */
        fun copyTouAcceptance(application: Application, editor: SharedPreferences.Editor) {
            // Retrieve the data from the shared preferences file
            val sharedPreferences = application.getSharedPreferences(
                "appPreference",
                Context.MODE_PRIVATE
            )

            // Copy only when the key exists, so a missing acceptance stays missing rather than
            // becoming the default true.
            if (sharedPreferences.contains("touAccept")) {
                editor.putBoolean(
                    "touAccept",
                    sharedPreferences.getBoolean("touAccept", true)
                ).apply()
            }
        }
    }

    /**************************TERMS OF USE SECTION END************/
}
