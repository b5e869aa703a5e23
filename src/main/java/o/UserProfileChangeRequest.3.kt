package o

import sg.zentanix.sp.R
import android.app.Activity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel

class UserProfileChangeRequest : BaseFragment() {
    /**
     * Lifecycle listener for one TaskController: pausing marks it paused and removes its pending
     * runnable from the handler, and resuming clears the flag and fires the callback only if it is
     * still pending.
     */
    class Primitive : StateObserver.Listener {
        private var request: TaskController? = null

        private constructor()

        constructor(request: TaskController) {
            this.request = request
        }

        // Pausing drops the pending task; resuming runs the callback if one is still due
        override fun cancelAll(paused: Boolean) {
            if (paused) {
                TaskController.setPaused(request, true)
                // Needs the TaskController constructor; with the no-arg constructor, request stays
                // null and this throws.
                val task = request!!.task
                task.handler.removeCallbacks(task.runnable)
                return
            }

            TaskController.setPaused(request, false)
            if (TaskController.isPending(request)) TaskController.getCallback(request).trigger()
        }
    }

    private var extension: Extension? = null
    private val viewModel: DSAuthenticationFragmentViewModel by viewModels()
    private val args: UserProfileChangeRequestArgs by navArgs()
    private val bindingDelegate by lazy {
        BindingDelegate { view: View -> ElementOrder.bind(view) }
    }
    private var cancelAllCount = 0

    override fun layoutId(): Int? {
        return R.layout.preview_fragment
    }

    override fun cancelAllCount(): Int {
        return cancelAllCount
    }

    override fun cancel(num: Int, parent: MultiFactorAssertion?, string: String?): Boolean {
        // Only results from the dialog tagged FINGERPRINT_DIAG_FRAG_TAG are handled here; any
        // other tag goes to the base class.
        val handled = if (string != "FINGERPRINT_DIAG_FRAG_TAG") {
            super.cancel(num, parent, string)
        } else {
            // Codes 1, 2 and 4 each have an action; any other code with this tag, such as 3, does
            // nothing but still returns true.
            when (num) {
                1 -> {
                    // The dismiss variant that allows state loss also works after the fragment's
                    // state has been saved.
                    parent?.dismissAllowingStateLoss()
                    setIconAttribute()
                }
                2 -> {
                    parent?.dismissAllowingStateLoss()
                    showDialog()
                }
                4 -> {
                    viewModel.cancel()
                }
            }
            true
        }
        return handled
    }

    // Leaves the screen: closes the hosting activity or navigates back within it
    private fun showDialog() {
        val activity = parentActivity
        // finishOnBack decides whether leaving closes the activity or only pops this destination.
        if (!activity.finishOnBack) {
            NavHostFragment.findNavController(this).setDefaultImpl()
        } else {
            ActivityUtils.closeActivity(activity as Activity)
        }
    }
}
