/*
 * Returns the host activity's ViewModelStore when invoked, so view models are kept at activity
 * scope.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.Fragment

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
