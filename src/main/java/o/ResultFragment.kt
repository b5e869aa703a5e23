/*
 * Shows a result screen with a titled toolbar, blocks back navigation while its view exists, and
 * after a fixed pause moves on to the start screen with a true argument.
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay

class ResultFragment : BaseFragment() {
    /**
     * Set in onCreateView; null until the first view is created.
     */
    private var viewBinding: FragmentResultBinding? = null

    override val hasDecor: Int = 0

    override val layout: Int? = R.id.resultFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireActivity throws if the fragment is not attached to an activity.
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher

        // Back presses are swallowed while the result is shown
        dispatcher.addCallback(viewLifecycleOwner) { }

        // The cast fails at runtime if fragment_result does not generate a FragmentResultBinding.
        val viewBinding: FragmentResultBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_result, container, false) as FragmentResultBinding
        this.viewBinding = viewBinding

        viewBinding.toolbarLayout.toolbar.setup(getString(R.string.label_result), null, null, null, null)

        // launchWhenStarted runs this body only while the view is at least STARTED, and the scope
        // is cancelled when the view is destroyed, which drops the pending navigation.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            // Leave the result screen after three seconds
            delay(3000L)
            // Passes true as the start destination's argument.
            findNavController().navigate(ResultFragmentDirections.actionResultFragmentToStartFragment(true))
        }

        return viewBinding.root
    }
}
