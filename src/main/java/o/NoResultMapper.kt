/*
 * A one-argument function that ignores its input and yields NoResult.INSTANCE, shared through one
 * instance field so callers need not create their own.
 */
package o

import kotlin.jvm.internal.Lambda
internal class NoResultMapper : Lambda<Any?>(1), (Any?) -> Any? {
    companion object {
        // Parity counters; some states make invoke() throw on purpose.
        private var flowState = 1
        private var branchState: Int

        @JvmField
        val instance = NoResultMapper()

        init {
            // Seeds branchState from flowState, giving (1 + 117) % 128 = 118 before the first
            // invoke.
            branchState = (flowState + 117) % 128
        }
    }

    /**
     * p1 is never read, so null and non-null inputs give the same result.
     */
    override fun invoke(p1: Any?): Any? {
        val i1 = flowState + 57
        branchState = i1 % 128
        val valueOf = NoResult.INSTANCE
        if (i1 % 2 != 0) {
            (null as NoResultMapper?)!!.hashCode()
        }
        val i3 = branchState + 11
        flowState = i3 % 128
        if (i3 % 2 == 0) {
            71 / 0
        }
        return valueOf
    }
}
