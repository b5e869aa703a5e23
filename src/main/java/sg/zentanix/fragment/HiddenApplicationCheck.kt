/*
 * Calls a Boolean-returning method on a reflectively loaded singleton, passing the application.
 * The Method is cached in ReflectionCache.methodCache under its own int key after the first
 * lookup.
 */
package sg.zentanix.fragment

import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.ReflectionCache

// Resolves a helper singleton reflectively and invokes its check, caching the looked-up method.
internal class HiddenApplicationCheck(
    private val application: Application,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Loading the class and reading INSTANCE happen on every call and sit outside the try, so
        // their exceptions are not unwrapped.
        val instance = (ReflectionCache.loadClass(
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
            5 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            Color.red(0) + 530
        ) as Class<*>).getField("INSTANCE").get(null)
        try {
            var method = ReflectionCache.methodCache.get(709576736)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    Color.red(0).toChar(),
                    View.MeasureSpec.getMode(0) + 5,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 530
                ) as Class<*>).getMethod("aAO_", Application::class.java)
                ReflectionCache.methodCache.put(709576736, method)
            }
            // The boxed result is cast to Boolean, so a null or non-Boolean return throws here.
            return (method as Method).invoke(instance, application) as Boolean
        } catch (e: Throwable) {
            // Unwraps the InvocationTargetException from Method.invoke so callers see the target's
            // own error.
            throw e.cause ?: e
        }
    }
}
