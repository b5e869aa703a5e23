/*
 * Wraps one Fragment as a no-argument function that always returns that same instance.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment

class ViewModelsOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
