package o

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : sha384(0), asBytes {
    /**
     * Always returns the fragment passed to the constructor.
     */
    override fun invoke(): Any {
        return fragment
    }
}
