/*
 * Supplies the ViewModelProvider.Factory for an activity-scoped view model by reading the host
 * activity's default factory each time it is invoked.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment

class QrScanCameraXFragmentActivityViewModelFactory(
    private val `$this_activityViewModels`: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return `$this_activityViewModels`.requireActivity().defaultViewModelProviderFactory
    }
}
