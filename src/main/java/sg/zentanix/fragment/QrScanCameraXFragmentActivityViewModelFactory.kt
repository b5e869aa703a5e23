package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import o.ViewModelProvider

class QrScanCameraXFragmentActivityViewModelFactory(
    private val `$this_activityViewModels`: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's default factory to match the activity-scoped store.
        return `$this_activityViewModels`.requireActivity().defaultViewModelProviderFactory
    }
}
