/*
 * Shows a terms screen the first time and otherwise skips straight to the request-sending step. A
 * stored "agreedAt" value decides which happens. Approving records the network time under that key
 * and then navigates on. Declining ends the flow and closes the activity. The view model is shared
 * across the navigation graph, and analytics is injected in onAttach, before any click handler can
 * use it.
 */
package sg.zentanix.sgid.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import javax.inject.Inject
import common.setOnSingleClickListener as setClickAction
import o.Analytics
import sg.zentanix.sgid.R
import sg.zentanix.sgid.activity.SgidRequestActivity
import sg.zentanix.sgid.databinding.FragmentSgidTermsAndConditionsBinding
import sg.zentanix.sgid.di.component.SgidComponent
import sg.zentanix.sgid.utility.sgid.SgidNavigationUtil
import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel

class SgidTermsAndConditionsFragment : Fragment() {

  private var binding: FragmentSgidTermsAndConditionsBinding? = null
  /**
   * Scoped to the sgid_navigation graph, so every fragment in that graph gets this same instance,
   * built by the SgidComponent factory.
   */
  private val model: SgidRequestFragmentViewModel by navGraphViewModels(R.id.sgid_navigation) { SgidComponent.obtain(requireContext()).viewModelFactory() }
  private var mListener: OnFragmentInteractionListener? = null

  @Inject
  lateinit var analytics: Analytics

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Failures while setting the toolbar title are ignored
    try {
      // The cast only succeeds when the host is SgidRequestActivity; otherwise it throws, and the
      // catch below swallows the exception.
      val activity = requireActivity() as SgidRequestActivity
      val title = getString(R.string.txt_sgid)
      activity.binding.incToolbar.toolbar.title = title
    } catch (e: Exception) {
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Stays null on the skip path, so no view is shown while navigation moves on.
    var root: View? = null

    // A blank value means no agreement has been recorded; once one is stored, later visits take
    // the else branch.
    if (model.sgidStorageUtil.getStoredValue("agreedAt").isBlank()) {
      binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_sgid_terms_and_conditions,
        container,
        false
      )

      // Declining stores nothing, so the terms appear again on the next visit.
      binding!!.incYesNoBtn.btnNegative.setClickAction(null) {
        analytics.logEvent("sgid_login_declined", null)
        SgidNavigationUtil.finishFlow(requireActivity())
        requireActivity().finish()
      }

      binding!!.incYesNoBtn.btnPositive.setClickAction(null) {
        analytics.logEvent("sgid_login_approved", null)
        // Once the timestamp is stored, the value is non-blank, so the check above skips this
        // screen from then on.
        model.sgidStorageUtil.store("agreedAt", model.app.networkTimeMillis().toString())
        completeFlow()
      }
      root = binding!!.root
    } else { // Terms already agreed: move on without showing this screen
      SgidTermsAndConditionsFragmentDirections.actionSgidTermsAndConditionsFragmentToSgidRequestSendingFragment().also {
        NavHostFragment.findNavController(this).navigate(it)
      }
    }

    return root
  }

  interface OnFragmentInteractionListener

  override fun onDetach() {
    super.onDetach()
    mListener = null
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection here runs before onCreate and onCreateView, so analytics is set before the buttons
    // are wired.
    SgidComponent.obtain(context).injectTermsAndConditionsFragment(this)
  }

  private fun completeFlow() {
    // Same destination as the skip branch, so approving and an earlier agreement both lead to the
    // same next step.
    SgidTermsAndConditionsFragmentDirections.actionSgidTermsAndConditionsFragmentToSgidRequestSendingFragment().also {
      NavHostFragment.findNavController(this).navigate(it)
    }
  }
}
