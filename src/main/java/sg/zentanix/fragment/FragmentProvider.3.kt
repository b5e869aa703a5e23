/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

@PublishedApi
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
