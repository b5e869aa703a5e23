/*
 * Reads the "NDI_FFID" string from SharedPreferences for the given view model. The preferences
 * object is obtained on each access by calling a no-argument method named "cancel" on the holder
 * that ResetAppFragmentViewModel.preferenceHolder returns. That method is found on a class
 * resolved through ClassFinder.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.util.TypedValue
import o.ReflectionCache as ClassFinder

internal class FfidLookup(private val model: ResetAppFragmentViewModel) : Function0<String> {
    /**
     * A missing key and a stored null both give an empty string.
     */
    override fun invoke(): String = preferences.getString("NDI_FFID", null) ?: ""

    // Fetches the preferences reflectively and unwraps errors thrown by the call.
    private val preferences: SharedPreferences
        get() {
            // The holder is fetched outside the try, so an exception from preferenceHolder
            // propagates without being unwrapped.
            val holder = ResetAppFragmentViewModel.preferenceHolder(model)
            return try {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val minVolume = AudioTrack.getMinVolume()
                (ClassFinder.resolve(
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                    86 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    -16777195 - Color.rgb(0, 0, 0)
                ) as Class<*>).getMethod("cancel").invoke(holder) as SharedPreferences
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause is rethrown to surface the real error, and an exception with no cause is
                // rethrown as is.
                throw e.cause ?: e
            }
        }
}
