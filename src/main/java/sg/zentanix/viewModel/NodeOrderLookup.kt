/*
 * Yields a string value from a NodeOrder object found in two reflective steps. First a static
 * field "asBinder" is read from one resolved class to get a holder. Then a no-argument method
 * "INotificationSideChannel$Default" on a second resolved class is invoked on that holder, and its
 * result is cast to NodeOrder.
 */
package sg.zentanix.viewModel

import android.graphics.PointF
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ReflectionCache as ClassFinder
import auth.NodeOrder

internal object NodeOrderLookup : Function0<String> {
    /**
     * The value is cast to String, where null becomes an empty string and a non-String value
     * throws ClassCastException.
     */
    override fun invoke(): String = service.value as String? ?: ""

    // Resolves the holder class at runtime and unwraps errors thrown by the reflective call.
    private val service: NodeOrder
        get() {
            // This static-field read sits outside the try, so its errors reach the caller
            // unwrapped.
            val holder = (ClassFinder.resolve(
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 43466).toChar(),
                15 - android.os.Process.getGidForName(""),
                19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ) as Class<*>).getField("asBinder").get(null)
            return try {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val length = PointF.length(0.0f, 0.0f)
                (ClassFinder.resolve(
                    (TextUtils.indexOf("", '0', 0, 0) + 43467).toChar(),
                    16 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                    19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                ) as Class<*>).getMethod("INotificationSideChannel\$Default").invoke(holder) as NodeOrder
            } catch (e: Throwable) {
                // The cause of the reflective call's exception is rethrown so callers see the
                // original error rather than InvocationTargetException.
                throw e.cause ?: e
            }
        }
}
