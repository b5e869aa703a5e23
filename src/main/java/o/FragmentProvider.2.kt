/*
 * asBytes supplier returning the Fragment given at construction, on every call.
 */
package o

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : asBytes {
    override fun invoke(): Fragment {
        return fragment
    }
}
