/*
 * Fetches a string in two reflective steps. A static field read on one resolved class gives a
 * holder object. A no-argument method on a second resolved class, invoked on that holder, returns
 * a ValueRecord whose value is returned. INSTANCE lets callers share one provider.
 */
package sg.zentanix.viewModel

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import o.ReflectionCache as ClassResolver
import o.ValueRecord
import kotlin.jvm.internal.Lambda

/** Reads the string held by a record fetched through reflection, or an empty string when it holds none. */
internal class StoredValueProvider internal constructor() : Lambda<Any>(0), () -> Any {
    companion object {
        @JvmField
        val INSTANCE = StoredValueProvider()
    }

    override fun invoke(): Any {
        val length = PointF.length(0.0f, 0.0f)
        // The sign of the computed length picks the third resolve argument. Passing null to get
        // works only because the field is static.
        val holder = (ClassResolver.resolve(
            (43466 - TextUtils.indexOf("", "")).toChar(),
            16 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        ) as Class<*>).getField("asBinder").get(null)

        val record = try {
            val uptimeMillis = SystemClock.uptimeMillis()
            (ClassResolver.resolve(
                (43466 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                16 - Gravity.getAbsoluteGravity(0, 0),
                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 18
            ) as Class<*>).getMethod("INotificationSideChannel\$Default").invoke(holder) as ValueRecord
        } catch (e: Throwable) {
            // Rethrow what the reflected call itself threw, if anything
            throw e.cause ?: e
        }

        // A null value becomes an empty string, and a non-string value makes the cast throw.
        return record.value as String? ?: ""
    }
}
