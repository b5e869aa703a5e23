/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared with
 * that activity.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.Fragment

class QrScanCameraXFragmentActivityViewModelStore(
    private val `$this_activityViewModels`: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return `$this_activityViewModels`.requireActivity().viewModelStore
    }
}
