package o

import androidx.fragment.app.Fragment

class FragmentProxy(private val fragment: Fragment) : sha384(0), asBytes<Any> {
    /**
     * Always returns the same fragment passed to the constructor.
     */
    override fun invoke(): Any = fragment
}
