/*
 * Wraps a Fragment as a zero-argument function that returns that same fragment on every call, for
 * code that expects a lambda supplier rather than the fragment itself.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class FragmentGetter(private val fragment: Fragment) : Lambda<Any>(0), () -> Any {
    // Parity counters; some states make invoke() throw on purpose.
    private companion object {
        private var checkState = 1
        private var branchState = 0
    }

    override fun invoke(): Any {
        val i = checkState + 45
        branchState = i % 128
        if (i % 2 != 0) {
            8 / 0
        }
        return fragment
    }
}
