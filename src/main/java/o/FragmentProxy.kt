/*
 * Zero-argument lambda that returns the stored fragment on every invocation.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class FragmentProxy(private val fragment: Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = fragment
}
