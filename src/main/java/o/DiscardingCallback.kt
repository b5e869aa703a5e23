package o

import kotlin.jvm.internal.Lambda
/** Ignores its argument and always yields the same shared value. */
internal object DiscardingCallback : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Declared as an object, so every caller shares this single instance.
     */
    override fun invoke(ignored: Any?): Any? {
        return Unit
    }
}
