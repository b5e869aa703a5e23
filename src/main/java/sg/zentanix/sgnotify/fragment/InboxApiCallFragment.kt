/*
 * Shows the progress and result of one inbox API call, whose URL and event parameter arrive as
 * navigation arguments. The view model's status LiveData holds a pair of a stage number and an
 * optional message. onCreateView observes that pair, and showStatus switches between a processing
 * group and a shared result group. onResume starts the call only at stage 0. System back, the
 * toolbar back icon and the continue button all go through navigateBack, which checks the stage
 * before popping.
 */
package sg.zentanix.sgnotify.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import sg.zentanix.fragment.BaseFragment
import common.clicks
import o.setupToolbar
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.databinding.FragmentInboxApiCallBinding
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.viewModel.InboxApiCallFragmentViewModel

class InboxApiCallFragment : BaseFragment() {

    private val viewModel: InboxApiCallFragmentViewModel by viewModels()

    override val fragmentId: Int get() = R.id.inboxApiCallFragment

    private val args: InboxApiCallFragmentArgs by navArgs()
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below depends on running
     * between those two calls.
     */
    private var binding: FragmentInboxApiCallBinding? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so injected members are already set when the base
        // class's attach logic runs.
        SgNotifyComponent.getComponent(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Registered against the view lifecycle, so the callback is removed with the view and
        // system back always goes through the stage check in navigateBack.
        this.requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner) {
            navigateBack()
        }

        val binding = DataBindingUtil.inflate<FragmentInboxApiCallBinding>(
            inflater,
            R.layout.fragment_inbox_api_call,
            container,
            false
        ).also {
            this.binding = it
        }

        // The title is the current destination's label, falling back to the default toolbar string
        // when there is no label.
        binding.incToolbar.toolbar.setupToolbar(
            title = NavHostFragment.findNavController(this).currentDestination?.label?.toString() ?: getString(R.string.toolbar_default_title),
            iconTintColor = R.color.inbox_link_icon_tint,
            onBackClick = { navigateBack() },
            debouncer = debouncer
        )

        // Observing with viewLifecycleOwner stops showStatus from running after onDestroyView,
        // where binding!! would throw.
        viewModel._apiStatus.observe(this.viewLifecycleOwner) {
            showStatus(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The host's bottom navigation is hidden while the call runs; the screen's own top bar
        // (its back icon, ic_toolbar_back) stands in for the host's bar.
        requireActivity().findViewById<View>(R.id.bottomNavigation)?.visibility = View.GONE

        // Stage 0 starts the inbox API call
        val stage = viewModel._apiStatus.value?.first
        // A null status or any stage other than 0 skips the call, so resuming after a result (for
        // example stage 2) does not call the API again.
        if (stage != null && stage == 0) {
            viewModel.callApi(args.INBOXAPIURL, args.INBOXEVENTPARAM)
        }
    }

    override fun setListeners() {
        // Conflate plus a 300 ms debounce means only the last click of a burst reaches
        // navigateBack, and collection ends when the view lifecycle's scope is cancelled.
        binding!!.btnErrorContinue.clicks()
            .conflate()
            .debounce(300L)
            .onEach { navigateBack() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    // Leaving the screen is ignored while the call is still processing (stages 0 and 1)
    private fun navigateBack() {
        val stage = viewModel._apiStatus.value?.first
        if (stage != null && stage == 1) {
            return
        }
        val currentStage = viewModel._apiStatus.value?.first
        if (currentStage != null && currentStage == 0) {
            return
        }
        // Reached for a null status, the negative error stages and the success stage 2.
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun showStatus(status: Pair<Int, String?>) {
        val stage = status.first
        val error: String? = status.second

        // Stage -2 always shows the generic error title and ignores the message. Stage -1 shows
        // the message. Any stage not listed leaves the views unchanged.
        when (stage) {
            -2 -> showError(getString(R.string.inbox_api_error_title))
            -1 -> showError(error)
            0, 1 -> {
                binding!!.grpApiCallProcessing.visibility = View.VISIBLE
                binding!!.grpApiErrorSuccess.visibility = View.GONE
            }
            2 -> {
                binding!!.ivErrorSuccess.setImageResource(R.drawable.inbox_ic_api_call_success)
                binding!!.tvErrorSuccess.setTextColor(ContextCompat.getColor(requireContext(), R.color.inbox_api_call_success_text))
                // A non-blank message from the pair replaces the default success text.
                if (!error.isNullOrBlank()) {
                    binding!!.tvErrorSuccess.text = error
                } else {
                    binding!!.tvErrorSuccess.text = getString(R.string.inbox_api_success_text)
                }
                binding!!.btnErrorContinue.text = getString(R.string.inbox_api_success_button)
                binding!!.grpApiCallProcessing.visibility = View.GONE
                binding!!.grpApiErrorSuccess.visibility = View.VISIBLE
            }
        }
    }

    private fun showError(error: String?) {

        // The error case reuses the success group's image and text views, so it resets the icon,
        // colour and text each time. A null or blank message falls back to the generic error text.
        binding!!.ivErrorSuccess.setImageResource(R.drawable.ic_image_outline_16)
        binding!!.tvErrorSuccess.setTextColor(ContextCompat.getColor(requireContext(), R.color.tomato))
        if (!error.isNullOrBlank()) {
            binding!!.tvErrorSuccess.text = error
        } else {
            binding!!.tvErrorSuccess.text = getString(R.string.inbox_api_error_text)
        }
        binding!!.grpApiCallProcessing.visibility = View.GONE
        binding!!.grpApiErrorSuccess.visibility = View.VISIBLE
    }
}
