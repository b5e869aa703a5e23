/*
 * Returns the wrapped fragment itself as the owner on every call.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

internal class FragmentAsOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
