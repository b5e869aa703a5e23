/*
 * Returns a string obtained by reflection: reads the static field asBinder from a runtime-resolved
 * class, invokes a no-argument method on that value through a second resolved class, and unwraps
 * the holder it returns.
 */
package sg.zentanix.viewModel

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import o.ReflectionCache as ClassResolver
import auth.ReflectedHolder
import auth.ValueSupplier
import auth.LambdaBase

internal object ClassFieldLookup : LambdaBase(0), ValueSupplier {
    override operator fun invoke(): Any {
        // The holder's class and the accessor's class are both resolved at runtime
        val holder = (ClassResolver.resolve((43466 - Color.green(0)).toChar(), 16 - (ViewConfiguration.getKeyRepeatDelay() shr 16), View.combineMeasuredStates(0, 0) + 19) as Class<*>).getField("asBinder").get(null)
        // Reflective invocation wraps errors thrown by the target, so the cause is rethrown when
        // present.
        val result = try {
            (ClassResolver.resolve((KeyEvent.keyCodeFromString("") + 43466).toChar(), 15 - TextUtils.lastIndexOf("", '0'), 19 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>).getMethod("INotificationSideChannel\$Default", *arrayOfNulls<Class<*>>(0)).invoke(holder, *arrayOfNulls<Any?>(0)) as ReflectedHolder
        } catch (e: Throwable) {
            // Surface the underlying failure of the reflective call
            throw e.cause ?: e
        }
        // A null holder value becomes an empty string.
        return result.value as String? ?: ""
    }
}
