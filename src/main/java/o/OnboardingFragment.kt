/*
 * Runs an onboarding process screen and moves the user on according to its outcome. onCreateView
 * inflates the data-bound layout, sets the toolbar and title, and subscribes to the view model's
 * process status. After the medium system animation time it starts the process with the navigation
 * arguments. Each (status, error code) pair goes through handleProcessStatus, which chooses the
 * error screen, a fixed destination or a dialog. onViewCreated listens for dialog results and pops
 * this screen off when the expiry dialog reports back.
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.delay
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.OnboardingProcessViewModel

class OnboardingFragment : BaseFragment(){

    companion object {

        /**
         * Example: (-5, null) opens the error fragment with 10 and "P990". (-999, "x") shows the
         * set-up-again dialog and ignores the code. Statuses such as 0, or positive values other
         * than 111, match no branch and leave the screen as it is.
         */
        private fun handleProcessStatus(
            fragment: OnboardingFragment,
            processStatus: Pair<Int, String?>
        ) {
            val status = processStatus.first
            // Declared var so the fallback code can replace a null.
            var errorCode = processStatus.second
            // Any negative status other than -999 is an error and leaves for the error screen;
            // -999 asks the user to set up the app again.
            if (status < 0 && status != -999) {
                // Fall back to a generic error code when none was reported
                if (errorCode == null) {
                    errorCode = "P990"
                }
                fragment.findNavController().navigate(
                    OnboardingFragmentDirections.actionToErrorFragment(10, errorCode)
                )
                return
            } else if (status == 111) {
                fragment.findNavController().navigate(ActionOnlyNavDirections(2131361912))
                return
            } else if (status == -999) {
                val onboardingProcess = fragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch stops before the dialog in that case.
                onboardingProcess.requireContext()
                val nativeArgs = "Please set up Singpass app again."
                // The message is wrapped into the arguments that the global custom dialog action
                // takes.
                val nativeDialog: NavComponentCustomDialogFragmentArguments = DialogArgumentsFactory.create(nativeArgs)
                val navController = fragment.findNavController()
                navController.navigate(NavGraphDirections.actionGlobalCustomDialog(nativeDialog))
            }
        }

    }

    /**
     * onViewCreated uses this ID with !! to find dialog results for this screen, so it must stay
     * non-null.
     */
    override fun getDestinationId(): Int? {
        return 2131361829
    }
    override fun getScreenFlags(): Int {
        return screenFlags
    }
    /**
     * Nothing in this class changes it, so getScreenFlags reports 0 here.
     */
    private var screenFlags: Int = 0
    /**
     * Set in onCreateView and read with !! afterwards, so any access before inflation throws.
     */
    private var binding: FragmentOnboardingProcessBinding? = null
    private val viewModel: OnboardingProcessViewModel by viewModels()
    private val args: OnboardingFragmentArgs by navArgs()
    /**
     * Resolved on first use inside the lifecycle coroutine; NONE skips locking.
     */
    private val animationDuration: Long by lazy(LazyThreadSafetyMode.NONE) {
        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses are consumed while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onboarding_process,
            container,
            false
        )
        setUpToolbar(
            binding!!.toolbarLayout.toolbar,
            resolveToolbarTitle(findNavController(), getString(R.string.nav_comp_home))
        )
        binding!!.setTitle(getString(R.string.ob_title))
        // The observer is tied to the view lifecycle, so statuses stop arriving once the view is
        // destroyed.
        viewModel.processStatus.observe(viewLifecycleOwner) { handleProcessStatus(this, it) }
        // launchWhenStarted pauses while the view is below STARTED. Every new view launches again,
        // so the process restarts each time the view is recreated.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            // Start the process once the screen transition has finished
            delay(animationDuration)
            viewModel.startProcess(args.processId, args.processData)
        }
        return binding!!.root
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered for results posted to this destination under the listed key.
        observeDialogResults(
            findNavController(),
            getDestinationId()!!,
            viewLifecycleOwner,
            listOf("DIALOG_ACTION")
        ) { dialogKey: String?, result: NavCompCustomDialogFragmentResult ->
            if (dialogKey == "DIALOG_ACTION") {
                // Only the expiry dialog closes this screen; other tags under the same key are
                // ignored.
                if (result.dialogTag == "OB_EXPIRY_DIALOG") {
                    findNavController().popBackStack()
                }
            }
        }
    }



}
