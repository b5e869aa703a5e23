/*
 * Resolves a class reflectively, reads its static asBinder field and invokes a no-argument method
 * on that object to get a ValueHolder, whose value is returned as a string.
 */
package sg.zentanix.viewModel

import o.ReflectionCache as ClassResolver
import auth.ValueHolder
import kotlin.jvm.internal.Lambda

internal object ItemPurchaseLimitFragmentViewModelStringProvider : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val instance = (ClassResolver.resolve(43466.toChar(), 16, 19) as Class<*>)
            .getField("asBinder").get(null)
        val holder = try {
            (ClassResolver.resolve(43466.toChar(), 16, 19) as Class<*>)
                .getMethod("INotificationSideChannel\$Default").invoke(instance) as ValueHolder
        } catch (e: Throwable) {
            // Rethrow the exception raised inside the reflective call, if any
            throw e.cause ?: e
        }
        // A null value becomes an empty string; a non-String value throws ClassCastException.
        return holder.value as String? ?: ""
    }
}
