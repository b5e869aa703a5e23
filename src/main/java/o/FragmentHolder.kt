package o

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment) : sha384(0), asBytes {
    /**
     * Returns the same fragment passed in at construction on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
