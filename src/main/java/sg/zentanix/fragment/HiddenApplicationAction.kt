/*
 * Invokes a method on a reflectively loaded singleton, passing the application. The looked-up
 * Method is kept in ReflectionCache.methodCache, so later calls skip getMethod.
 */
package sg.zentanix.fragment

import android.app.Application
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.ReflectionCache

// Resolves a helper singleton reflectively and invokes its action, caching the looked-up method.
internal class HiddenApplicationAction(
    private val application: Application,
) : () -> Unit {

    override fun invoke() {
        // The class load and the read of the static INSTANCE field run on every call, outside the
        // try, so failures here are not unwrapped.
        val instance = (ReflectionCache.loadClass(
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            5 - (Process.myTid() shr 22),
            530 - ((Process.getThreadPriority(0) + 20) shr 6)
        ) as Class<*>).getField("INSTANCE").get(null)
        try {
            // A cache miss resolves the method once and stores it under the same int key.
            var method = ReflectionCache.methodCache.get(-1631126456)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    TextUtils.getTrimmedLength("") + 5,
                    View.resolveSizeAndState(0, 0, 0) + 530
                ) as Class<*>).getMethod("aAw_", Application::class.java)
                ReflectionCache.methodCache.put(-1631126456, method)
            }
            (method as Method).invoke(instance, application)
        } catch (e: Throwable) {
            // Method.invoke wraps the target's exceptions in InvocationTargetException, so
            // rethrowing the cause surfaces the original error.
            throw e.cause ?: e
        }
    }
}
