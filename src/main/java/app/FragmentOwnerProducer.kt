package app

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // counter is never reassigned from 1, so next is always 44, even, and the fragment itself
        // is returned.
        val next = counter + 43
        mirror = next % 128
        if (next % 2 == 0) {
            return fragment
        }
        val owner = fragment
        val missing: Array<Any>? = null
        val length = missing!!.size
        return owner
    }

    companion object {
        // Opaque counters kept in step on each call; an odd state ends in a deliberate fault.
        private var counter = 1
        private var mirror = 0
    }
}
