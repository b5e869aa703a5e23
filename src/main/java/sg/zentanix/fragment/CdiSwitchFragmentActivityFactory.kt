/*
 * Hands out the host activity's default ViewModel factory. requireActivity throws if the fragment
 * is not attached.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment

class CdiSwitchFragmentActivityFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
