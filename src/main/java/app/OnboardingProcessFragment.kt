/*
 * Routes the user onward from a value and type held in a view model scoped to a navigation graph.
 * onCreateView blocks back presses, inflates the binding and sets the header and enabled state.
 * setUpViews then wires the action button, so it relies on the binding already existing. Types 1
 * or 3 with non-blank text go to the primary flow, types 2 or 4 to the secondary flow, and
 * anything else pops back.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.zentanix.viewModel.DSOnboardingProcessViewModel

class OnboardingProcessFragment : BaseFragment() {
    // region: CLASS OBJECTS
    private val viewModel: DSOnboardingProcessViewModel by hiltNavGraphViewModels(2131362343)
    /**
     * Set in onCreateView and read with !!, so any access before then throws.
     */
    private var binding: FragmentOnboardingProcessBinding? = null
    // endregion

    // region: VIEW BINDING
    override fun getScreenId(): Int {
        return 2131361811
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses are consumed and ignored on this screen
        requireActivity().onBackPressedDispatcher.addCallback(this) { }
        binding = DataBindingUtil.inflate(inflater, 2131558493, container, false)
        binding!!.header.toolbar.setUpHeader(resolveTitle(NavHostFragment.findNavController(this), getString(2131952157)), onNavigationClick = null)
        // Read once at creation, so later changes in the view model are not reflected here.
        binding!!.setIsEnabled(viewModel.isEnabled())
        return binding!!.root
    }
    // endregion

    // region: LIFECYCLE
    @OptIn(FlowPreview::class)
    override fun setUpViews() {
        // Taps are conflated and debounced: three taps 100 ms apart navigate once, 300 ms after
        // the last. Collection stops with the view's lifecycle.
        binding!!.actionButton.clicks().conflate().debounce(300L).onEach {
            val text = viewModel.getInputValue()
            val type = viewModel.getInputType()
            // A non-blank value continues to the flow matching its type, anything else goes back
            if (!text.isNullOrBlank() && (type == 1 || type == 3)) {
                val directions = OnboardingProcessFragmentDirections.actionToPrimaryFlow(text)
                val navController = NavHostFragment.findNavController(this)
                navController.navigate(directions.actionId, directions.arguments, null, null)
            } else if (!text.isNullOrBlank() && (type == 2 || type == 4)) {
                val directions = OnboardingProcessFragmentDirections.actionToSecondaryFlow(text)
                val navController = NavHostFragment.findNavController(this)
                navController.navigate(directions.actionId, directions.arguments, null, null)
            } else {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and does nothing if there is no container activity.
        getContainerActivity()?.setToolbarVisible(false)
    }
    // endregion
}
