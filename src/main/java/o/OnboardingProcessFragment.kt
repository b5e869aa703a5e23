/*
 * Shows an onboarding status screen, with its image and text taken from a view model scoped to a
 * navigation graph. View-model error events with code -999 open a dialog, and a dialog result
 * tagged OB_EXPIRY_DIALOG calls setDefaultImpl on the nav controller. onCreateView stores the
 * binding that setUpListeners reads, so listeners can only be set up after the view exists. Taps
 * on the action button are debounced before they navigate.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sg.zentanix.viewModel.OnboardingProcessViewModel

class OnboardingProcessFragment : BaseFragment() {

    /**
     * Set in onCreateView; setUpListeners throws NullPointerException while this is still null.
     */
    private var binding: FragmentOnboardingProcessBinding? = null

    override val contentResId: Int?
        get() = 2131361828

    private var dialogActionCounter = 0
    /**
     * The view model is shared across the navigation graph with the same id that contentResId
     * returns, so its state outlives this fragment while that graph is on the back stack.
     */
    private val toolbar: Lazy<OnboardingProcessViewModel> = hiltNavGraphViewModels(2131361828)

    override val hasDecor: Int
        get() = dialogActionCounter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // An empty callback tied to the view lifecycle swallows every back press while the view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }

        val binding: FragmentOnboardingProcessBinding = DataBindingUtil.inflate(
            inflater,
            2131558524,
            container,
            false
        )
        this.binding = binding

        binding.toolbarLayout.toolbar.setUpToolbar(
            findNavController().toolbarTitle(getString(2131952157)),
            navigationIcon = null
        )

        // The view model yields a drawable and a text resource for the current status, if any
        toolbar.value.statusResources(DeviceStatus.from(parentActivity))?.let {
            binding.statusImage.setImageDrawable(
                ContextCompat.getDrawable(
                    parentActivity,
                    it.first
                )
            )
            binding.statusText.text = getString(it.second)
        } ?: run {
            binding.statusText.text = getString(
                2131951891,
                TextFormatter.format(toolbar.value.statusDetail() ?: "")
            )
        }

        toolbar.value.errorEvents().observe(viewLifecycleOwner) { result ->
            // -999 means the app has to be set up again
            if (result.first == -999) {
                requireContext()
                val directions = DialogDirections.ShowDialog(
                    DialogArgumentsFactory.create("Please set up Singpass app again.")
                )
                findNavController().navigate(directions.actionId, directions.arguments, null, null)
            }
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        val navResultKey = "DIALOG_ACTION"
        // Results are read for the graph id from contentResId; the non-null assertion holds
        // because its getter returns a constant.
        navController.observeDialogResults(
            contentResId!!,
            viewLifecycleOwner,
            listOf(navResultKey)
        ) { key, result ->
            if (key == "DIALOG_ACTION" && result.dialogTag == "OB_EXPIRY_DIALOG") {
                findNavController().setDefaultImpl()
            }
        }
    }

    override fun setUpListeners() {
        binding?.let { f ->
            f.actionButton.subscription().conflate().debounce(300L)
                .onEach {
                    val directions = ActionOnlyNavDirections(2131361911)
                    findNavController().navigate(directions.actionId, directions.arguments, null, null)
                }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        } ?: throw NullPointerException()
    }
}
