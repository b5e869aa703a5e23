/*
 * Fragment for a scan screen that keeps a scan view model, clears its result and re-runs parsing
 * with no input, returns its layout to the scan overlay, and opens a generic dialog. Binding, menu
 * item and view model are nullable fields shared by these steps.
 */
package o

import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.QrScanCameraXFragmentViewModel

class ScanFragment : BaseFragment(), ScanHandler.ScanCallback {
    private val modelHolder = ModelHolder<QrScanCameraXFragmentViewModel>()
    private val stateHolder = ModelHolder<Any>()
    private var menuItem: MenuItem? = null
    private var title: String? = null
    private var binding: ContentBinding? = null
    @JvmField
    var isActive: Boolean = false
    private var hasStarted: Boolean = false
    private var viewModel: InterfaceScanning? = null

    private val requireModel: QrScanCameraXFragmentViewModel
        get() = modelHolder.requireModel()

    private fun clearViewModelState() {
        // Runs at once, before the launched coroutine, so the result is emptied even if the view
        // never starts.
        viewModel?.resultState?.value = ResultPair(null, null)

        viewModel?.let {
            // Calling this before the view exists throws; the launched call waits until the view
            // is started and is cancelled with it.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                it.parseCorpuses(null)
            }
        }
    }

    private fun updateNotifyViews() {
        // Binding must already be set, or the non-null assertion throws.
        binding!!.scanOverlay.visibility = View.VISIBLE
        binding!!.loadingView.visibility = View.GONE
        binding!!.resultView.visibility = View.GONE
        menuItem?.isVisible = false
    }

    private fun showGenericDialog(title: String, message: String, positiveBtnText: String, negativeBtnText: String) {
        val dialog: NavComponentCustomDialogFragmentArguments = NavComponentCustomDialogFragmentArguments.GenericDialog(
            contentText = message,
            dialogTitle = title,
            negativeText = negativeBtnText,
            positiveText = positiveBtnText,
        )
        // Navigate throws if the current destination has no such action.
        findNavController().navigate(ScanFragmentDirections.actionToGenericDialog(dialog))
    }
}
