/*
 * Drives a screen that either resets or deactivates the app, chosen by the navigation argument
 * isReset. onCreateView fills the toolbar and texts from that flag and observes the view model's
 * integer state, which handleResetState turns into progress, error or network dialogs or an
 * activity restart. refreshState wires debounced button clicks: the primary one calls resetApp,
 * which sets the view model's resetMode and then calls reset. Dialog results come back through
 * onDialogResult to retry or go back.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.zentanix.viewModel.ResetAppFragmentViewModel

class ResetAppFragment : BaseFragment() {
    /**
     * Starts at 0, and nothing in this class changes it, so layoutMode() returns 0 here.
     */
    private var layoutMode = 0

    override fun layoutMode(): Int = layoutMode

    override fun contentViewId(): Int? = 2131362980

    private lateinit var binding: FragmentContentV2Binding

    private val viewModel: ResetAppFragmentViewModel by viewModels()
    private val args: ResetAppFragmentArgs by navArgs()

    /**
     * Returns true when the tag is one of this fragment's two dialog tags, whatever the which
     * value, and passes any other tag to the base class.
     */
    override fun onDialogResult(which: Int, dialog: AppDialogFragment?, tag: String?): Boolean {
        if (tag == NETWORK_CONNECTION_DIALOG_FRAG_TAG) {
            // For the network dialog, which 11 or 22 goes back and 33 dismisses the dialog and
            // runs resetApp again; any other value is still reported as handled but does nothing.
            if (which == 11 || which == 22) {
                (requireActivity() as BaseActivity).onBackPressed()
            } else if (which == 33) {
                dialog?.dismissAllowingStateLoss()
                resetApp()
            }
        } else if (tag == GENERAL_ERROR_DIALOG_FRAG_TAG) {
            (requireActivity() as BaseActivity).onBackPressed()
        } else {
            return super.onDialogResult(which, dialog, tag)
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContentV2Binding.inflate(inflater, container)
        // isReset picks one of two string sets; only the non-reset path relabels the primary
        // button, so in reset mode it keeps the layout's own text.
        val title = if (args.isReset) getString(2131952514) else getString(2131952229)
        (binding.toolbarLayout.toolbar as AppToolbar).setupToolbar(title, navigationAction = null)
        if (args.isReset) {
            binding.headerText.text = getString(2131952519)
            binding.bodyText.text = getString(2131952518)
        } else {
            binding.headerText.text = getString(2131952228)
            binding.bodyText.text = getString(2131952509)
            binding.buttons.primaryButton.text = getString(2131952229)
        }
        // The observer is tied to the view's lifecycle, so states arrive only while this view
        // exists.
        viewModel.state.observe(viewLifecycleOwner) { handleResetState(this, it) }
        return binding.root
    }

    override fun refreshState() {
        super.refreshState()
        // Each button's clicks go through a 300 ms debounce, so a burst of taps gives a single
        // action once 300 ms pass without another tap; collection runs in the view lifecycle's
        // coroutine scope.
        binding.buttons.primaryButton.clicks()
            .debounce(300L)
            .onEach { resetApp() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        binding.buttons.secondaryButton.clicks()
            .debounce(300L)
            .onEach {
                if ((requireActivity() as BaseActivity) is ResetAppActivity) {
                    (requireActivity() as BaseActivity).onBackPressed()
                } else {
                    NavHostFragment.findNavController(this).setDefaultImpl()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    /**
     * isReset true logs reset_app and sets resetMode 2; false logs deactivate_app and sets
     * resetMode 1. In both cases the mode is assigned before reset() is called.
     */
    fun resetApp() {
        if (args.isReset) {
            AnalyticsHelper.logEvent(analytics, "reset_app")
            val model = viewModel
            model.resetMode = 2
            model.reset()
        } else {
            AnalyticsHelper.logEvent(analytics, "deactivate_app")
            val model = viewModel
            model.resetMode = 1
            model.reset()
        }
    }

    companion object {
        private const val NETWORK_CONNECTION_DIALOG_FRAG_TAG = "NETWORK_CONNECTION_DIALOG_FRAG_TAG"
        private const val GENERAL_ERROR_DIALOG_FRAG_TAG = "GENERAL_ERROR_DIALOG_FRAG_TAG"
        private const val PROGRESS_DIALOG_FRAG_TAG = "PROGRESS_DIALOG_FRAG_TAG"

        // Maps the view model's reset state codes to dialogs and navigation.
        @JvmStatic
        fun handleResetState(fragment: ResetAppFragment, state: Int?) {
            // Branches are tried in order, so the 1000-and-above check wins first. For example,
            // 1000 dismisses the progress dialog and shows the network one, 30 shows the progress
            // dialog, -1 shows the general error, 31 dismisses progress and restarts the activity
            // with a fade, and values such as 0 or 32 do nothing.
            when {
                state!! >= 1000 -> {
                    DialogUtils.dismiss(fragment.childFragmentManager, PROGRESS_DIALOG_FRAG_TAG)
                    DialogUtils.show(fragment, NETWORK_CONNECTION_DIALOG_FRAG_TAG) {
                        DialogUtils.networkConnectionDialog(fragment)
                    }
                }
                state == 30 -> {
                    DialogUtils.show(fragment, PROGRESS_DIALOG_FRAG_TAG) {
                        DialogUtils.progressDialog(fragment)
                    }
                }
                state < 0 -> {
                    DialogUtils.dismiss(fragment.childFragmentManager, PROGRESS_DIALOG_FRAG_TAG)
                    DialogUtils.show(fragment, GENERAL_ERROR_DIALOG_FRAG_TAG) {
                        DialogUtils.generalErrorDialog(fragment)
                    }
                }
                state == 31 -> {
                    DialogUtils.dismiss(fragment.childFragmentManager, PROGRESS_DIALOG_FRAG_TAG)
                    val activity = fragment.requireActivity() as BaseActivity
                    val context = fragment.requireContext()
                    activity.restart(ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, 2130772014))
                }
            }
        }
    }

    /**
     * Stores an instance ID and three strings so that then can pass them, along with the prior
     * task's result cast to String, to a call whose returned Task continues the chain.
     */
    class TokenContinuation private constructor() : SuccessContinuation<Any?, Any?> {
        private var instanceId: FirebaseInstanceId? = null
        private var firstArgument: String? = null
        private var secondArgument: String? = null
        private var thirdArgument: String? = null

        constructor(instanceId: FirebaseInstanceId, firstArgument: String, secondArgument: String, thirdArgument: String) : this() {
            this.instanceId = instanceId
            this.firstArgument = firstArgument
            this.secondArgument = secondArgument
            this.thirdArgument = thirdArgument
        }

        @Suppress("UNCHECKED_CAST")
        override fun then(result: Any?): Task<Any?> =
            instanceId!!.`INotificationSideChannel$Default`(firstArgument, secondArgument, thirdArgument, result as String?) as Task<Any?>
    }
}
