/*
 * After the base resume, cancels everything on the object findCancellable returns, if any, while
 * stepping two companion counters that are each set from the other.
 */
package o

class UserProfileChangeRequest : BaseFragment() {
    override fun onResume() {
        val i = flowState
        // (i and 101) + (i or 101) equals i + 101; from flowState 0 it gives 101, stored as
        // flowSeed.
        val i1 = (i and 101) + (i or 101)
        flowSeed = i1 % 128
        val i2 = i1 % 2
        super.onResume()
        val all = findCancellable()
        if (all != null) {
            val i3 = flowSeed
            flowState = ((i3 xor 65) + ((i3 and 65) shl 1)) % 128
            all.cancelAll(false)
            val i4 = flowSeed
            val i5 = (i4 and 17) + (i4 or 17)
            flowState = i5 % 128
            val i6 = i5 % 2
        }
        val j1 = flowSeed
        val j2 = (j1 and 39) + (j1 or 39)
        flowState = j2 % 128
        if (j2 % 2 != 0) {
            // Called on a null receiver, so this branch always throws a NullPointerException.
            (null as UserProfileChangeRequest?)!!.superHashCode()
        }
    }

    companion object {
        private var flowState = 0
        private var flowSeed = 1
    }
}
