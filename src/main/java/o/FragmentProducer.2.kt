/*
 * Returns the fragment given at construction, the same instance on each call.
 */
package o

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : LambdaBase<Fragment>(0), Producer<Fragment> {
    override fun invoke() = fragment
}
