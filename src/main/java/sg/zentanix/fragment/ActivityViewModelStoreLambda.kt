/*
 * Returns the host activity's ViewModelStore; requireActivity throws if the fragment is not
 * attached.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.Fragment

internal class ActivityViewModelStoreLambda(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
