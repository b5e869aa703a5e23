/*
 * Supplies the host activity's default view-model factory, read at each call; requireActivity
 * throws if the fragment is detached.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment

class ActivityViewModelFactoryProducer(
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
