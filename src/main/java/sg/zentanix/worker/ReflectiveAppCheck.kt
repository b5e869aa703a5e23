/*
 * Resolves a class at runtime through ClassLookup.load and calls a suspend method on it by
 * reflection. Because the call goes through Method.invoke, the method receives this coroutine's
 * continuation directly. Its return value is handed straight back: a suspension marker suspends
 * check() until that continuation resumes, and any other value completes it at once.
 */
package sg.zentanix.worker

import android.app.Application
import android.os.SystemClock
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.HiddenClasses as ClassLookup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.sign

internal class ReflectiveAppCheck(
    private val worker: DeviceCheckWorker
) {

    // Resolves the target's companion instance, then invokes its suspend check
    // reflectively with the application and this coroutine's continuation.
    suspend fun check(): Any? {
        val uptimeMillis = SystemClock.uptimeMillis()
        // The static field read with get(null) becomes the receiver for the later invoke call.
        val companion = (ClassLookup.load(
            ExpandableListView.getPackedPositionGroup(0L) + 617,
            36 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (1 - uptimeMillis.sign).toChar()
        ) as Class<*>).getField("INotificationSideChannel\$Default").get(null)
        val application = worker.appContext as Application
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            try {
                val complexToFloat = TypedValue.complexToFloat(0)
                (ClassLookup.load(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 617,
                    36 - ExpandableListView.getPackedPositionType(0L),
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                ) as Class<*>).getMethod(
                    "INotificationSideChannel\$Default",
                    Application::class.java,
                    Continuation::class.java
                ).invoke(companion, application, continuation)
            } catch (e: Throwable) {
                // Method.invoke wraps the target's exceptions in InvocationTargetException, so
                // rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }
        }
    }
}
