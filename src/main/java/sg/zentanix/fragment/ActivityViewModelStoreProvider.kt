/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are scoped to that
 * activity.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.Fragment

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
