/*
 * Returns the fragment's arguments when invoked, or throws IllegalStateException if the fragment
 * has none.
 */
package app

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class FragmentArgumentsLambda(private var fragment: Fragment) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
