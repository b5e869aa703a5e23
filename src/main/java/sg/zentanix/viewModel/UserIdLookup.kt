/*
 * Reads the "user_id" string from SharedPreferences for the given view model. It gets the
 * preferences the same way FfidLookup does, by reflectively invoking "cancel" on the model's
 * preference holder.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import o.ReflectionCache as ClassFinder

internal class UserIdLookup(private val model: ResetAppFragmentViewModel) : Function0<String> {
    /**
     * Returns an empty string when "user_id" is absent or stored as null.
     */
    override fun invoke(): String = pref.getString("user_id", null) ?: ""

    // Fetches the preferences reflectively and unwraps errors thrown by the call.
    private val pref: SharedPreferences
        get() {
            // Errors from preferenceHolder are thrown before the try and are not unwrapped.
            val holder = ResetAppFragmentViewModel.preferenceHolder(model)
            return try {
                (ClassFinder.resolve(
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    86 - KeyEvent.getDeadChar(0, 0),
                    MotionEvent.axisFromString("") + 22
                ) as Class<*>).getMethod("cancel").invoke(holder) as SharedPreferences
            } catch (e: Throwable) {
                // Rethrowing the cause hides the InvocationTargetException wrapper that reflection
                // adds.
                throw e.cause ?: e
            }
        }
}
