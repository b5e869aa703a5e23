/*
 * Supplies the CreationExtras for a view model shared with the host activity: the given producer's
 * result when a producer exists, otherwise the activity's default extras.
 */
package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

class QrScanCameraXFragmentActivityCreationExtras(
    private val `$extrasProducer`: (() -> CreationExtras)?,
    private val `$this_activityViewModels`: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var result: CreationExtras?
        `$extrasProducer`?.invoke().also { result = it }
            ?: let {
                // requireActivity throws if the fragment is not attached, so this must run while
                // attached.
                result = `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
            }
        return result ?: `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
    }
}
