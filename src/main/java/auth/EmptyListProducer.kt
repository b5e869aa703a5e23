/*
 * Each call returns a fresh empty list, so callers can reuse the stateless shared INSTANCE.
 */
package auth

import kotlin.jvm.internal.Lambda

internal class EmptyListProducer : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        val list: List<Any?> = ArrayList<Any?>()
        return list
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyListProducer()
    }
}
