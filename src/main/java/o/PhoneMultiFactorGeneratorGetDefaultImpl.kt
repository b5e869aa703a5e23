/*
 * A no-argument function that returns the fragment it was built with. Each call also steps two
 * shared companion counters modulo 128.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class PhoneMultiFactorGeneratorGetDefaultImpl(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Rolling state counter; an odd sum dereferences null on purpose.
        val state = sideChannelState
        val mask = state or 63
        // Doubling the OR and subtracting the bits set only in the OR equals state + 63, so the
        // initial 1 gives 64, which is even.
        val sum = (mask shl 1) - ((state and 63).inv() and mask)
        counter = sum % 128
        val z = sum % 2 != 0
        val fragment = this.fragment
        if (z) {
            (null as Array<Any?>?)!!.hashCode()
            return fragment
        }
        return fragment
    }

    companion object {
        private var sideChannelState = 1
        private var counter = 0
    }
}
