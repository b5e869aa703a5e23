/*
 * Shows an onboarding step that reacts to login result codes from a view model shared across the
 * onboarding navigation graph. onCreateView inflates the layout, sets up the toolbar and title,
 * and observes loginResult. Each emitted code leads to a no-network dialog, an error dialog, the
 * next step or an error screen. Dialog buttons report back through a navigation result listener
 * registered in onViewCreated, which either pops this screen or asks the view model to retry.
 * onStart also retries when the last stored code is 121 or 122.
 */
package app

import sg.zentanix.fragment.BaseDiFragment as BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import common.DialogFactory
import common.navigationLabel
import common.registerNavResultListener
import o.setupToolbar
import sg.zentanix.sp.R
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.viewModel.OnboardingProcessViewModel

class OnboardingFragment : BaseFragment() {

    /**
     * Scoped to onboardingNavGraph, so every destination in that graph shares this view model
     * instance and its loginResult while the graph stays on the back stack.
     */
    private val viewModel: OnboardingProcessViewModel by hiltNavGraphViewModels(R.id.onboardingNavGraph)
    private lateinit var binding: FragmentOnboardingBinding

    override val fragmentId: Int get() = R.id.onboardingFragment
    fun destinationId(): Int? = R.id.onboardingFragment
    fun screenFlags() = flags

    private var flags = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //only process onBackPressed in this fragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        binding.header.toolbar.setupToolbar(
            navigationLabel(findNavController(), getString(R.string.action_cancel)),
            rightButtonText = null,
            onLeftButtonClick = {
                requireActivity().onBackPressed()
            }
        )
        binding.setTitle(getString(R.string.login_onboarding_title))
        viewModel.loginResult.observe(
            viewLifecycleOwner,
            loginResultObserver()
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only results under the DIALOG_ACTION key are handled. The dialog tag identifies which
        // dialog answered and matches the ownFragmentTag set when loginResultObserver builds the
        // no-network dialog.
        findNavController().registerNavResultListener(destinationId()!!,
            viewLifecycleOwner,
            listOf("DIALOG_ACTION")) { key, result ->
            if (key == "DIALOG_ACTION") {
                val dialogTag = result.dialogTag
                when {
                    dialogTag == "OB_EXPIRY_DIALOG" -> {
                        findNavController().popBackStack()
                    }
                    dialogTag == "NO_NETWORK_DIALOG_TAG" -> {
                        // Button codes 11 and 22 leave this screen, 33 retries the login, and any
                        // other code is ignored.
                        when (result.code) {
                            11, 22 -> findNavController().popBackStack()
                            33 -> viewModel.retry()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Reads the latest stored pair without waiting for a new emission. It is null when no
        // result has been posted yet, which skips the retry.
        val tempLoginResultCode = viewModel.loginResult.value?.first

        if (tempLoginResultCode == 121 || tempLoginResultCode == 122) {
            viewModel.retry()
        }
    }

    private fun loginResultObserver() = Observer<Pair<Int, String?>>
    { tempLoginResult ->
        val resultCode = tempLoginResult.first

        val resultMessage = tempLoginResult.second
        "processStatus: $resultCode"

        // Branch order matters: codes of 1000 and above are tested before the general non-negative
        // case, so 1500 shows the no-network dialog. -999 is matched before the negative
        // catch-all.
        when {
            resultCode >= 1000 -> {
                val noNetworkDialogArgs = NavComponentCustomDialogFragmentArguments.GenericDialog(
                    getString(R.string.dialog_title_no_connection),
                    null,
                    getString(R.string.dialog_text_check_connection),
                    null,
                    getString(R.string.ok),
                    getString(R.string.dialog_btn_turn_on_wifi),
                    ownFragmentTag = "NO_NETWORK_DIALOG_TAG"
                )
                val dialog = OnboardingFragmentDirections.actionGlobalCustomDialog(noNetworkDialogArgs)

                findNavController().navigate(dialog)
            }
            resultCode == -999 -> {
                // The pop keeps this destination on the stack (inclusive is false). It runs only
                // when the current destination id is fragment_onboarding_id.
                if (findNavController().currentDestination?.id == R.id.fragment_onboarding_id) {
                    findNavController().popBackStack(
                        destinationId()!!,
                        false
                    )
                }

                val args = DialogFactory.errorDialogArgs(requireContext(), "Please set up Singpass app again.")
                val dialog = OnboardingFragmentDirections.actionGlobalCustomDialog(args)
                findNavController().navigate(dialog)
            }
            resultCode >= 0 -> {
                // Among non-negative codes below 1000, only 400 advances. For example, 200 or 121
                // leave the screen unchanged.
                if (resultCode == 400) {
                    val directions = OnboardingFragmentDirections.actionOnboardingToNextStep()
                    findNavController().navigate(directions)
                }
            }
            else -> {
                // Any other negative code, such as -1, opens the error screen with 10 and the
                // result message, or the fixed fallback code when the message is null.
                val directions = OnboardingFragmentDirections.actionOnboardingToError(
                    10,
                    resultMessage ?: "A920"
                )
                findNavController().navigate(directions)
            }
        }
    }
}
