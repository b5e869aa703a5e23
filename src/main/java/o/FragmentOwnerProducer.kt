/*
 * Zero-argument function that returns the fragment it was built with on each call.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return fragment
    }
}
