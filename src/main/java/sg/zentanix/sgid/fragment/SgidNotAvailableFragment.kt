/*
 * Shows a dead-end screen where both the back gesture and its single button finish the hosting
 * activity rather than returning to any earlier screen.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import common.setOnSingleClickListener
import sg.zentanix.sgid.R
import sg.zentanix.sgid.databinding.FragmentSgidNotAvailableBinding

class SgidNotAvailableFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to the view lifecycle, so the callback is removed when this view is destroyed and
        // not registered twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        val binding = DataBindingUtil.inflate<FragmentSgidNotAvailableBinding>(
            inflater,
            R.layout.fragment_sgid_not_available,container,false)
        binding.sgidNotAvailableFragment.btnSgidNotAvailable.setOnSingleClickListener(null) {
            requireActivity().finish()
        }

        return binding.root
    }
}
