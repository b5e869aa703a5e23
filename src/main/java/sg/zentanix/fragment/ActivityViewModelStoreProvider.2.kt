/*
 * Returns the host activity's ViewModelStore, so view models outlive this fragment;
 * requireActivity throws when the fragment is detached.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activityViewModels: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = activityViewModels.requireActivity().viewModelStore
}
