/*
 * Supplies the host activity's view-model store, read at each call, giving activity-scoped view
 * models.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.Fragment

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
