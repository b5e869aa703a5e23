/*
 * Builds the scan result screen: it inflates the layout binding, sets up the toolbar with a menu
 * whose add-to-contacts item starts hidden, and binds the scan action handler to the hosting
 * activity. The fragment acts as the handler's host and gives the handler a listener that wraps
 * the fragment. It then watches dialog results on the current navigation destination. When the
 * "DIALOG_ACTION" key carries one of three error dialog tags with code 33, the result is passed to
 * DialogActions.onErrorDialogConfirmed. The binding must be assigned before the toolbar and root
 * view are read from it.
 */
package ui

import o.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import java.util.Collections
import java.util.concurrent.ExecutorService
import sg.zentanix.model.NavCompCustomDialogFragmentResult

class ScanResultFragment : BaseFragment(), ScanActionHandler.Host {

    private val resultHandlerProvider: AppToolbar.Style by interfaceFactory()
    private val interfaceFactory: ScanActionHandler by store()
    /**
     * Assigned in onCreateView and then read with !!, so reading it earlier throws.
     */
    var dataBinding: FragmentScanResultBinding? = null
    var isActionPending: Boolean = false
    /**
     * Captured when the toolbar menu is created and stays null if the menu has no such item.
     */
    private var addToContactsItem: MenuItem? = null

    // Navigation destination whose dialog results are observed.
    fun destinationId(): Int? {
        // Returns null when the controller has no current destination.
        return NavHostFragment.findNavController(this).currentDestination?.id
    }

    override fun executorService(): ExecutorService? {
        return executor
    }
    private var executor: ExecutorService? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding: ViewDataBinding = BindingInflater.inflate(inflater, 2131558530, container, false)
        // The cast throws ClassCastException if the inflated binding is of another type.
        val binding: FragmentScanResultBinding = viewBinding as FragmentScanResultBinding
        dataBinding = binding
        val title: String = getString(2131952157)
        val toolbarStyle: AppToolbar.Style = resultHandlerProvider
        val toolbar: AppToolbar = dataBinding!!.toolbarLayout.toolbar as AppToolbar
        // The last argument is the mask of the parameters left at their defaults.
        FragmentHelpers.setUpToolbar(
            toolbar, title, null,
            null, 2131623944, null, 0, toolbarStyle, null,
            { menu: Menu ->
                addToContactsItem = menu.findItem(R.id.menuAddToContacts)
                val item: MenuItem? = addToContactsItem
                if (item != null) {
                    item.isVisible = false
                }
            },
            104
        )

        // requireActivity throws if the fragment is not attached to an activity.
        interfaceFactory.attach(requireActivity())
        val handler: ScanActionHandler = interfaceFactory
        handler.listener = ScanResultActionListener(this)
        val navController = NavHostFragment.findNavController(this)
        // The !! throws if there is no current destination.
        val destinationId: Int = destinationId()!!
        val lifecycleOwner = viewLifecycleOwner
        // Only this single result key is observed.
        val singletonList: List<String> = Collections.singletonList("DIALOG_ACTION")
        FragmentHelpers.observeDialogResult(
            navController,
            destinationId,
            lifecycleOwner,
            singletonList,
            fun(id, threePart) {
                val str = id as String?
                val navCompCustomDialogFragmentResult =
                    threePart as NavCompCustomDialogFragmentResult
                var z = false
                // z is true only for a non-null "DIALOG_ACTION" key, so results under any other
                // key are ignored.
                if (str != null && "DIALOG_ACTION" == str) {
                    z = true
                }
                if (z) {
                    val dialogTag2: String? = navCompCustomDialogFragmentResult.getDialogTag()
                    val code: Int = navCompCustomDialogFragmentResult.getCode()
                    if (dialogTag2 != null) {
                        // Any other tag is ignored, and so is any code other than 33 for these
                        // tags. For example, "NOT_SPM_QR_DIALOG" with code 33 triggers the
                        // confirmation, while the same tag with code 0 does nothing.
                        when (dialogTag2) {
                            "SE_KILL_SWITCH_DIALOG",
                            "INVALID_SPM_QR_DIALOG",
                            "NOT_SPM_QR_DIALOG" -> if (code == 33) {
                                DialogActions.onErrorDialogConfirmed(this@ScanResultFragment)
                            }
                        }
                    }
                }
            })

        // Returns the root view of the binding inflated above.
        return dataBinding!!.root
    }
}
