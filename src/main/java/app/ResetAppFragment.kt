/*
 * Runs a reset-or-deactivate flow as pages of a view flipper, driven by debounced button clicks
 * and by status codes from the view model. Step one's primary button asks for page 1. The primary
 * buttons of steps two and three call confirm, which logs an event and sends a request whose type
 * depends on the navigation argument resetType. Each status the view model reports goes to
 * onStatusChanged, which shows or dismisses dialogs, moves to page 2, or leaves the screen.
 * Answers from dialogs come back through onDialogAction and handleDialogResult, which may send the
 * request again. The page kept in displayedPage is put back in onResume.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.ResetAppFragmentViewModel

class ResetAppFragment : BaseFragment() {
    @JvmField
    var isHandled: Boolean = false
    private var binding: FragmentResetAppBinding? = null
    /**
     * Fixed at 0; getScreenFlags reports this value to BaseFragment.
     */
    private val screenFlags: Int = 0
    private val viewModel: ResetAppFragmentViewModel by viewModels()

    // Index of the flipper page last shown, or -1 when none was switched to yet.
    @JvmField
    var displayedPage: Int = -1
    /**
     * Lazy because requireActivity throws before the fragment is attached, so the animations can
     * only load once the fragment is in use.
     */
    private val enterAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireActivity().applicationContext, 2130772012)
    }
    private val exitAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireActivity().applicationContext, android.R.anim.fade_out)
    }
    private val args: ResetAppFragmentArgs by navArgs()

    override fun getDestinationId(): Int = 2131362979

    override fun getScreenFlags(): Int = screenFlags

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding stays null until this runs, so the later binding!! calls throw if they run
        // before the view exists.
        binding = DataBindingUtil.inflate(inflater, 2131558535, container, false)
        val toolbar = binding!!.toolbarLayout.toolbar
        val navController = NavHostFragment.findNavController(this)
        val title = FragmentHelper.resolveTitle(navController, getString(2131952157))
        FragmentHelper.setUpToolbar(toolbar, title)
        binding!!.stepOne.setIcon(2131231072)
        binding!!.stepTwo.setIcon(2131231073)
        binding!!.stepThree.setIcon(2131230832)
        val titleText = binding!!.stepThree.titleText
        titleText.setTextColor(ContextCompat.getColor(requireContext(), 2131099725))
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again with the next view.
        viewModel.status.observe(viewLifecycleOwner, Observer { onStatusChanged(it) })
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = NavHostFragment.findNavController(this)
        // Listens for results under the "DIALOG_ACTION" key for this destination. Only
        // NavCompCustomDialogFragmentResult values go on to handleDialogResult; results of any
        // other type are dropped.
        FragmentHelper.observeDialogResults(
            navController,
            getDestinationId(),
            viewLifecycleOwner,
            listOf("DIALOG_ACTION")
        ) { key: String?, result: Any? ->
            if (key == "DIALOG_ACTION" && result is NavCompCustomDialogFragmentResult) {
                handleDialogResult(result.dialogTag, result.code)
            }
        }
    }

    override fun setUpClickListeners() {
        val stepOneButtons = binding!!.stepOne.buttons
        // A burst of taps becomes one action: conflate keeps only the latest click and debounce
        // waits for 300 ms of quiet. For example, taps at 0 ms and 100 ms give a single emission
        // at about 400 ms.
        clicks(stepOneButtons.primaryButton).conflate().debounce(300L)
            .onEach {
                // The value returned by showPage is stored so that onResume can restore the page.
                displayedPage = FragmentHelper.showPage(binding!!.viewFlipper, enterAnimation, exitAnimation, 1)
            }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        // On every step, the secondary button just goes back.
        clicks(stepOneButtons.secondaryButton).conflate().debounce(300L)
            .onEach { activity?.onBackPressed() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        val stepTwoButtons = binding!!.stepTwo.buttons
        // The primary buttons of step two and step three run the same confirm call.
        clicks(stepTwoButtons.primaryButton).conflate().debounce(300L)
            .onEach { confirm() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        clicks(stepTwoButtons.secondaryButton).conflate().debounce(300L)
            .onEach { activity?.onBackPressed() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        val stepThreeButtons = binding!!.stepThree.buttons
        clicks(stepThreeButtons.primaryButton).conflate().debounce(300L)
            .onEach { confirm() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        clicks(stepThreeButtons.secondaryButton).conflate().debounce(300L)
            .onEach { activity?.onBackPressed() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    // Emits once for every click on the given view while collected.
    private fun clicks(view: View): Flow<Unit> = callbackFlow {
        // Replaces any click listener already on the view, and the result of trySend is ignored.
        // awaitClose clears the listener when the view lifecycle scope cancels the collector.
        view.setOnClickListener { trySend(Unit) }
        awaitClose { view.setOnClickListener(null) }
    }

    override fun onResume() {
        super.onResume()
        // The page is put back only if one was recorded (index 0 or more) and the flipper shows a
        // different child. It is shown without animations. Example: displayedPage 2 with the
        // flipper on child 0 jumps straight to child 2.
        val page = displayedPage
        if (page >= 0 && page != binding!!.viewFlipper.displayedChild) {
            FragmentHelper.showPage(binding!!.viewFlipper, null, null, displayedPage)
        }
    }

    fun confirm() {
        val args = args
        // A resetType of 1 logs "reset_app" and sends request type 2. Any other value logs
        // "deactivate_app" and sends type 0. analytics!! throws if analytics is null.
        if (args.resetType == 1) {
            AnalyticsHelper.logEvent(analytics!!, "reset_app")
            val model = viewModel
            model.requestType = 2
            model.sendRequest()
        } else {
            AnalyticsHelper.logEvent(analytics!!, "deactivate_app")
            val model = viewModel
            model.requestType = 0
            model.sendRequest()
        }
    }

    /**
     * Only the no-network dialog is handled here, and every other tag goes to the base class.
     * Action 33 dismisses the dialog and runs confirm again, so the retry keeps the type chosen
     * from resetType. For this tag the method returns true whatever the action, and actions other
     * than 33 leave the dialog open.
     */
    override fun onDialogAction(action: Int, dialog: BaseDialogFragment?, tag: String?): Boolean {
        if (tag != "NO_NETWORK_DIALOG_TAG") {
            return super.onDialogAction(action, dialog, tag)
        }
        if (action == 33) {
            dialog?.dismissAllowingStateLoss()
            confirm()
        }
        return true
    }

    private fun handleDialogResult(dialogTag: String?, code: Int) {
        // Only answers from the error dialog opened for status -1002 count. Code 22 goes back.
        // Code 33 retries as a deactivation (type 0) whatever resetType is, and sets the type
        // through updateRequestType rather than the field used in confirm. Other codes are
        // ignored.
        if (dialogTag != "PROCESS_ERROR_DIALOG_TAG_500") {
            return
        }
        if (code == 22) {
            activity?.onBackPressed()
        } else if (code == 33) {
            AnalyticsHelper.logEvent(analytics!!, "deactivate_app")
            val model = viewModel
            model.updateRequestType(0)
            model.sendRequest()
        }
    }

    private fun onStatusChanged(status: Int) {
        // The order of checks matters: 1000 and above, then 30, then negatives, then 31. Example:
        // 1500 shows the no-network dialog, and -5 dismisses the progress dialog and moves to page
        // 2. Positive statuses other than 30, 31 and 1000 and above change nothing.
        if (status >= 1000) {
            DialogHelper.dismissDialog(childFragmentManager, "PROGRESS_DIALOG_FRAG_TAG")
            DialogHelper.showDialog(this, "NO_NETWORK_DIALOG_TAG") {}
            return
        }
        if (status == 30) {
            DialogHelper.showDialog(this, "PROGRESS_DIALOG_FRAG_TAG") {}
            return
        }
        if (status < 0) {
            // The progress dialog closes first. The generic dialog that opens is tagged
            // "PROCESS_ERROR_DIALOG_TAG_500", so its answer returns through observeDialogResults
            // to handleDialogResult.
            if (status == -1002) {
                DialogHelper.dismissDialog(childFragmentManager, "PROGRESS_DIALOG_FRAG_TAG")
                val dialog = NavComponentCustomDialogFragmentArguments.GenericDialog(
                    getString(2131952644),
                    null,
                    getString(2131952693),
                    null,
                    getString(2131951683),
                    getString(2131951664),
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    "PROCESS_ERROR_DIALOG_TAG_500"
                )
                val directions: NavDirections = ResetAppFragmentDirections.ActionToGenericDialog(dialog)
                val navController = NavHostFragment.findNavController(this)
                navController.navigate(directions.actionId, directions.arguments, null, null)
                return
            }
            DialogHelper.dismissDialog(childFragmentManager, "PROGRESS_DIALOG_FRAG_TAG")
            // The check keeps a repeated negative status from playing the page 2 animation again.
            if (displayedPage != 2) {
                displayedPage = FragmentHelper.showPage(binding!!.viewFlipper, enterAnimation, exitAnimation, 2)
            }
        } else if (status == 31) {
            DialogHelper.dismissDialog(childFragmentManager, "PROGRESS_DIALOG_FRAG_TAG")
            val directions: NavDirections = ActionOnlyNavDirections(2131362047)
            val navController = NavHostFragment.findNavController(this)
            navController.navigate(directions.actionId, directions.arguments, null, null)
            // After navigating away, finishAffinity finishes this activity and the ones below it
            // in the same task.
            ActivityCompat.finishAffinity(requireActivity())
        }
    }

    class TokenRequestTask : TokenRequests.Request {
        private var instanceId: FirebaseInstanceId? = null
        private var id: String? = null
        private var senderId: String? = null
        private var scope: String? = null
        private var cachedToken: TokenStore.Token? = null

        private constructor()

        constructor(
            instanceId: FirebaseInstanceId?,
            id: String?,
            senderId: String?,
            scope: String?,
            cachedToken: TokenStore.Token?
        ) {
            this.instanceId = instanceId
            this.id = id
            this.senderId = senderId
            this.scope = scope
            this.cachedToken = cachedToken
        }

        /**
         * The fields are copied to locals and a token is fetched through asBinder.getToken. On
         * success, SaveToken runs as a continuation on the INotificationSideChannel executor. The
         * executor built from it.run() then calls OnTokenReceived on whichever thread completes
         * that task. addOnSuccessListener returns the same task it was called on, so callers get
         * the continuation's task.
         */
        override fun start(): Task<*> {
            val instanceId = instanceId!!
            val id = id
            val senderId = senderId
            val scope = scope
            val cachedToken = cachedToken
            return instanceId.asBinder.getToken(id, senderId, scope)
                .onSuccessTask(
                    instanceId.INotificationSideChannel,
                    TokenContinuations.SaveToken(instanceId, senderId, scope, id)
                )
                .addOnSuccessListener(Executor { it.run() }, TokenListeners.OnTokenReceived(instanceId, cachedToken))
        }
    }
}
