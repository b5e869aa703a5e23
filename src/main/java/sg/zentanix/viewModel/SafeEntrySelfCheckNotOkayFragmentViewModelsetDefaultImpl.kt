/*
 * Reads the user_id string from the view model's shared preferences and returns an empty string
 * when it is missing. invoke gets the preferences holder from the view model and calls its cancel
 * method by reflection, through a class from populateThreadsList.INotificationSideChannel. It then
 * reads the key from the SharedPreferences that the call returns.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.text.TextUtils
import android.view.ViewConfiguration
import shared.populateThreadsList

internal class SafeEntrySelfCheckNotOkayFragmentViewModelsetDefaultImpl(private val cancel: SafeEntrySelfCheckNotOkayFragmentViewModel) : Function0<String> {
    override fun invoke(): String {
        val holder = SafeEntrySelfCheckNotOkayFragmentViewModel.getPreferencesHolder(cancel)
        val preferences = try {
            // Only the sign of the timeout is used: -1, 0 or 1 is added to 20 to form the third
            // lookup argument.
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            (populateThreadsList.INotificationSideChannel((TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                85 - TextUtils.indexOf("", '0', 0),
                (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 20) as Class<*>)
                .getMethod("cancel").invoke(holder) as SharedPreferences
        } catch (e: Throwable) {
            // Rethrows the original exception of the reflective call.
            throw e.cause ?: e
        }
        // Because the default here is null, a missing key returns null, and the elvis operator
        // turns that into an empty string.
        return preferences.getString("user_id", null) ?: ""
    }
}
