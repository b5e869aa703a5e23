/*
 * Supplies a fragment's arguments on demand, failing with IllegalStateException when the fragment
 * has none.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class FragmentArgsProducer(private val fragment: Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
