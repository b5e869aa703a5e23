/*
 * Returns the same fragment it was constructed with on every invocation.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
