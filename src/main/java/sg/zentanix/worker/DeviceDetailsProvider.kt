/*
 * Obtains a DeviceDetails value by calling a static method c on a class resolved through
 * ReflectionCache. A static INSTANCE field is read from another loaded class and wrapped in a
 * one-element array. That array, two fixed ints and the identity hash of the instance are the four
 * arguments to c. The Method for c is looked up only when ReflectionCache.cache has no entry under
 * its key, then stored there for reuse.
 */
package sg.zentanix.worker

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.ReflectionCache
import sg.zentanix.model.DeviceDetails

/**
 * Being a () -> DeviceDetails function object, this can be passed straight to lazy, as
 * ThreatLoggingWorker does for its deviceDetails property.
 */
internal object DeviceDetailsProvider : () -> DeviceDetails {
    override fun invoke(): DeviceDetails {
        val identityArgs = arrayOfNulls<Any>(1)
        val instanceHolder = arrayOfNulls<Any>(1)
        val instance = (ReflectionCache.loadClass(
            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9816).toChar(),
            5 - (android.os.Process.myTid() shr 22),
            View.getDefaultSize(0, 0) + 545
        ) as Class<*>).getField("INSTANCE").get(null)
        instanceHolder[0] = instance
        identityArgs[0] = instance
        // identityHashCode hashes the exact object, ignoring any overridden hashCode, so the value
        // depends on this particular INSTANCE.
        val identityHash = Class.forName("java.lang.System")
            .getMethod("identityHashCode", Any::class.java)
            .invoke(null, *identityArgs) as Int
        val details = try {
            val callArgs = arrayOfNulls<Any>(4)
            callArgs[3] = identityHash
            callArgs[2] = 1753864290
            callArgs[1] = -1753864287
            callArgs[0] = instanceHolder
            var method = ReflectionCache.cache.get(1673483581)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                method = (ReflectionCache.loadClass(
                    (9815 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    5 - Drawable.resolveOpacity(0, 0),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 545
                ) as Class<*>).getMethod(
                    "c",
                    Array<Any>::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.cache.put(1673483581, method)
            }
            (method as Method).invoke(null, *callArgs)
        } catch (e: Throwable) {
            // Method.invoke wraps whatever c throws, so its cause is rethrown to give callers the
            // original error; a throwable with no cause is rethrown unchanged.
            throw e.cause ?: e
        }
        // A null result or one of another type makes this cast throw instead of returning.
        return details as DeviceDetails
    }

}
