/*
 * Zero-argument function that returns the fragment it was constructed with, unchanged.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
