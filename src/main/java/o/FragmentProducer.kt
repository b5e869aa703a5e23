/*
 * A zero-argument function that returns the same given Fragment on every call.
 */
package o

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
