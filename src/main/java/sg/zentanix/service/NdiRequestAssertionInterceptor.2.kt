package sg.zentanix.service

import common.greaterThan
import common.populateThreadsList
import common.synchronizedDeque
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import sg.zentanix.model.NdiJwkSetCache

/**
 * Builds the coroutine block that hands the JWK set cache carried by [cancel]
 * to the runtime-resolved `notify` call and returns its result.
 */
internal fun notifyJwkSetCacheBlock(
    than: greaterThan,
    cancel: NdiRequestAssertionInterceptor.cancel
): suspend CoroutineScope.() -> Any? = {
    // The target class is resolved at runtime; its shared instance sits in a static field.
    val target = populateThreadsList.INotificationSideChannel(0.toChar(), 107, 30) as Class<*>
    val instance = target.getField("INotificationSideChannel\$Default").get(null)
    val cache = (cancel as NdiRequestAssertionInterceptor.cancel.cancelAll).INotificationSideChannel
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        try {
            // Default-argument form: mask 4 leaves the third parameter at its default.
            target.getMethod(
                "notify",
                target,
                greaterThan::class.java,
                NdiJwkSetCache::class.java,
                synchronizedDeque::class.java,
                Continuation::class.java,
                Int::class.java,
                Any::class.java
            ).invoke(null, instance, than, cache, null, continuation, 4, null)
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so the
            // cause is rethrown to give the coroutine the original exception. A failure inside
            // invoke with no cause is rethrown unchanged. A suspension marker returned by notify
            // is passed through as the block's return value.
            throw e.cause ?: e
        }
    }
}
