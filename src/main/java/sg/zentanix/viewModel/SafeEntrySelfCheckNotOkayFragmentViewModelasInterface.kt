/*
 * Reads the NDI_FFID string from the view model's shared preferences and returns an empty string
 * when none is stored. invoke takes the preferences holder from the view model and calls its
 * no-argument cancel method by reflection, through a class obtained from
 * populateThreadsList.INotificationSideChannel. It then reads the key from the SharedPreferences
 * that the call returns.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.text.TextUtils
import android.widget.ExpandableListView
import shared.populateThreadsList

internal class SafeEntrySelfCheckNotOkayFragmentViewModelasInterface(private val model: SafeEntrySelfCheckNotOkayFragmentViewModel) : Function0<String> {
    override fun invoke(): String {
        val holder = SafeEntrySelfCheckNotOkayFragmentViewModel.getPreferencesHolder(model)
        val preferences = try {
            (populateThreadsList.INotificationSideChannel(TextUtils.indexOf("", "").toChar(),
                85 - ImageFormat.getBitsPerPixel(0),
                21 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>)
                .getMethod("cancel").invoke(holder) as SharedPreferences
        } catch (e: Throwable) {
            // Rethrows the original exception of the reflective call.
            throw e.cause ?: e
        }
        // The elvis operator guards the platform-typed result, so callers always get a non-null
        // String.
        return preferences.getString("NDI_FFID", "") ?: ""
    }
}
