/*
 * Decides whether this screen can be skipped: when started, it loads two flags from FlagStore and
 * either shows a prompt with an action button or navigates on through FragmentNavigator. Whenever
 * it becomes visible, it compares the stored second flag with a secure setting and, if they
 * differ, either proceeds or shows a toast, depending on canProceed.
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SessionFilesFragment : BaseFragment(), ConfirmDialog.Listener {
    /**
     * Holds the second flag from the most recent onStart, so onVisibilityChanged compares the
     * setting against that value.
     */
    private var initialFlag: Boolean = false
    private var executorService: ExecutorService? = null
    private var proxy: TaskRunner? = null
    private val state: FragmentState? = null
    var canProceed: Boolean = false
    var binding: FragmentSessionFilesBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        executorService = Executors.newCachedThreadPool()
        TaskRunner(executorService as Executor).also {
            proxy = it
        }
    }

    override fun onStart() {
        super.onStart()

        val flags = FlagStore.INSTANCE.load((requireActivity() as BaseActivity).application)
        // A null pair or null element counts as false; a non-Boolean element would throw
        // ClassCastException.
        val proceed = (flags?.first as Boolean?) ?: false
        initialFlag = (flags?.second as Boolean?) ?: false

        if (!proceed) {
            // Each binding!! throws if binding has not been set before onStart.
            binding!!.messageText.text = getString(2131952091)
            binding!!.actionButton.visibility = View.VISIBLE
            binding!!.loadingView.visibility = View.GONE
            binding!!.contentView.visibility = View.GONE
        } else {
            FragmentNavigator.proceed(this)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            refreshState()
            // The setting defaults to 1 when absent, so an unset value reads as true: with
            // initialFlag false, this branch runs.
            if (this.initialFlag != (Settings.Secure.getInt(
                    requireActivity().contentResolver,
                    SettingKey.PERMISSIONS.key,
                    1) == 1)) {
                if (this.canProceed) {
                    FragmentNavigator.proceed(this)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.f103992132017348), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

}
