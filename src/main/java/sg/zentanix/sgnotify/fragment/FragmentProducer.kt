/*
 * Wraps one fixed Fragment as a no-argument function, so every invoke returns that same instance.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

    fun getFragment(): Fragment {
        return fragment
    }

    override fun invoke(): Fragment {
        return getFragment()
    }
}
