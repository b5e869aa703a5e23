/*
 * Shows the final screen of an sgID request and, when the request came from a mobile browser flow,
 * hands the user on to a redirect URI. The view model is shared across the sgid_navigation graph,
 * so the response object and openInMobile flag come from earlier screens. By default a button
 * returns to the app and closes the activity. With a redirect, the text and button are hidden and
 * openRedirect is posted for two seconds later, then cancelled if the view is destroyed first.
 */
package sg.zentanix.sgid.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import javax.inject.Inject
import o.Analytics
import common.setOnSingleClickListener as onClick
import sg.zentanix.sgid.R
import sg.zentanix.sgid.databinding.FragmentSgidRequestSuccessBinding
import sg.zentanix.sgid.di.component.SgidComponent
import sg.zentanix.sgid.utility.sgid.SgidNavigationUtil
import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel

class SgidRequestSuccessFragment : Fragment() {
    /**
     * Scoped to the navigation graph rather than this fragment, so it holds the state that earlier
     * screens of the same graph filled in.
     */
    private val model: SgidRequestFragmentViewModel by navGraphViewModels(R.id.sgid_navigation) { SgidComponent.obtain(requireContext()).viewModelFactory() }
    private lateinit var binding: FragmentSgidRequestSuccessBinding
    /**
     * Main-looper handler that holds only the pending redirect, so it can be cleared in one call.
     */
    private val redirectHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var analytics: Analytics

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreateView, which logs through the lateinit analytics field and
        // would throw if it were still unset.
        SgidComponent.obtain(context).injectRequestSuccessFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().actionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to the view lifecycle, so while this screen is shown, back closes the activity
        // instead of returning to earlier screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sgid_request_success, container, false)

        binding.btnSgidRequestAuthorisationSuccess.onClick(null) {
            SgidNavigationUtil.returnToApp(requireActivity())
            requireActivity().finish()
        }

        analytics.logEvent("sgid_login_success", null)

        // Open redirect route if exist
        val redirectUri = model.sgidResponseObject.value?.redirect_uri

        // Both conditions must hold: openInMobile false, or a redirect of null, "" or "  ", keeps
        // the plain success screen.
        if (model.openInMobile && !redirectUri.isNullOrBlank()) {
            binding.tvSgidRequestAuthorisationSuccessTitle.text = getString(R.string.txt_sgid_request_authorisation_redirect_message)
            binding.tvSgidRequestAuthorisationSuccess.visibility = View.GONE
            binding.btnSgidRequestAuthorisationSuccess.visibility = View.GONE
            redirectHandler.postDelayed({
                openRedirect(this, redirectUri)
            }, 2000L)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // A null token removes every queued callback, so openRedirect never runs against a
        // detached fragment, where requireContext would throw.
        redirectHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Needs an attached fragment, since it reads its analytics field, context and activity.
         */
        fun openRedirect(fragment: SgidRequestSuccessFragment, url: String) {
            fragment.analytics.logEvent("sgid_open_redirect", null)

            // Set custom animation
            val bundle = Bundle()
            val intent = Intent(Intent.ACTION_VIEW)
            val options = ActivityOptionsCompat.makeCustomAnimation(
                fragment.requireContext(),
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            val optionsBundle = options.toBundle()
            val uri = Uri.parse(url)

            // Pass the new_window parameter in the intent extras
            intent.data = uri
            bundle.putBoolean("new_window", true)
            intent.putExtras(bundle)

            ActivityCompat.startActivity(
                fragment.requireContext(),
                intent,
                optionsBundle
            )
            // Closes this activity and those below it in the task with the same affinity once the
            // viewer has been started.
            ActivityCompat.finishAffinity(fragment.requireActivity())
        }
    }
}
