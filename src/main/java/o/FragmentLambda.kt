/*
 * Zero-argument callback that returns the Fragment given at construction, unchanged, while
 * stepping the shared companion counters.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class FragmentLambda(private val getValue: Fragment) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        val seed = stateA
        // Subtracting the inverse adds one, so next is (seed and 0x2b) + (seed or 0x2b), which is
        // seed + 43. From stateA 0 that is 43, which is odd.
        val next = (seed and 0x2b) - (-(-(seed or 0x2b))).inv() - 1
        stateB = next % 128
        val fragment: Fragment
        if (next % 2 == 0) {
            fragment = getValue
            (null as Array<Any>?)!!.size
        } else {
            fragment = getValue
        }
        val after = stateA + 106 - 1
        stateB = after % 128
        return fragment
    }

    // Rolling counters whose parity selects between equivalent branches.
    private companion object {
        var stateA = 0
        var stateB = 1
    }
}
