/*
 * Supplies a stored string on demand: invoke gets a holder from the view model, reflectively calls
 * a no-argument method on it for SharedPreferences, and reads the NDI_FFID entry.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import o.ReflectionCache as ClassResolver

internal class SgVerifyFragmentViewModelFfidProvider(private val viewModel: SgVerifyFragmentViewModel) :
    () -> Any? {
    override fun invoke(): Any? {
        val holder = SgVerifyFragmentViewModel.getPreferencesHolder(viewModel)
        // Reflective calls wrap the real failure; rethrow the underlying cause.
        val preferences = try {
            (ClassResolver.resolve(25643.toChar(), 22, 757) as Class<*>)
                .getMethod("dismissCampaign").invoke(holder) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A missing entry yields an empty string rather than null.
        return preferences.getString("NDI_FFID", null) ?: ""
    }
}
