/*
 * Returns the wrapped fragment itself on every call.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class ViewModelsOwnerFragment(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
