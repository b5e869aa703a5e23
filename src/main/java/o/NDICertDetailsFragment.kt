/*
 * Shows certificate details as one scrolling list built from seven section adapters chained in a
 * ConcatAdapter. onCreateView inflates the binding, sets the toolbar and list, then picks the view
 * model's regular or SDK source from args.certType and observes it. Each emission goes to
 * onCertDetailsChanged, which fills the sections or only hides the spinner. onResume forwards
 * stateProvider's flow into the view model and then calls update(2).
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.AuthTokenProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import sg.zentanix.viewModel.NDICertDetailsFragmentViewModel

class NDICertDetailsFragment : BaseFragment() {

    private var manager: LinearLayoutManager? = null

    /**
     * Set in onCreateView and read with !! in onCertDetailsChanged, so emissions must only arrive
     * after inflation; the observer is tied to viewLifecycleOwner for that reason.
     */
    private var binding: FragmentNdiCertDetailsBinding? = null

    @Inject
    lateinit var stateProvider: StateProvider

    /**
     * Field and group adapters alternate; their order here, in the ConcatAdapter and in the
     * SparseArray keys 0 to 6 must stay the same.
     */
    private val firstSectionAdapter = CertFieldAdapter()
    private val secondSectionAdapter = CertFieldAdapter()
    private val thirdSectionAdapter = CertFieldGroupAdapter()
    private val fourthSectionAdapter = CertFieldAdapter()
    private val fifthSectionAdapter = CertFieldGroupAdapter()
    private val sixthSectionAdapter = CertFieldAdapter()
    private val seventhSectionAdapter = CertFieldGroupAdapter()

    // Each adapter shows the list stored at its own index of the loaded SparseArray
    private val concatAdapter by lazy {
        ConcatAdapter(
            firstSectionAdapter,
            secondSectionAdapter,
            thirdSectionAdapter,
            fourthSectionAdapter,
            fifthSectionAdapter,
            sixthSectionAdapter,
            seventhSectionAdapter
        )
    }

    private val viewModel: NDICertDetailsFragmentViewModel by viewModels()

    private val args: NDICertDetailsFragmentArgs by navArgs()

    override fun rootFragmentId(): Int {
        return R.id.ndiActivityRootFragment
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentNdiCertDetailsBinding>(
            inflater, R.layout.fragment_ndi_cert_details, container, false
        )
        this.binding = binding

        binding.apply {

            ToolbarHelper.setUp(
                toolBar.toolBarContainer,
                if (args.certType == 1) {
                    getString(R.string.ndi_cert_details)
                } else {
                    getString(R.string.ndi_cert_details_sel)
                },
                null,
                null,
                null,
                null,
                1,
                null,
                { _: View ->
                    parentActivity.onBackPressed()
                },
                null,
                32749
            )

            // Stays visible until the first emission, since onCertDetailsChanged hides it on every
            // path.
            progressView.show()

            val layoutManager = LinearLayoutManager(requireContext())
            manager = layoutManager

            recyclerView.apply {
                setLayoutManager(layoutManager)
                setNestedScrollingEnabled(true)
                setAdapter(concatAdapter)
            }
        }

        // Passes true for every certType except 1, e.g. certType 2 gives setSDKGGB(true) and
        // sdkCertDetails is observed.
        viewModel.setSDKGGB(args.certType != 1)

        val certDetails = if (args.certType == 1) {
            viewModel.certDetails
        } else {
            viewModel.sdkCertDetails
        }
        certDetails.observe(viewLifecycleOwner, Observer { onCertDetailsChanged(this, it) })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        visibilityController()?.setVisible(false)
        // A new collector is launched on each resume; collectLatest cancels an unfinished
        // onStateChanged when a newer state arrives.
        fragmentScope().launch {
            stateProvider.stateFlow.collectLatest {
                viewModel.onStateChanged(it)
            }
        }

        // Called only after the collector above has been launched.
        stateProvider.update(2)
    }

    companion object {

        fun onCertDetailsChanged(fragment: NDICertDetailsFragment, state: Pair<*, *>?) {
            // A null pair or a false first value skips the lists and falls through to hiding the
            // spinner; a non-Boolean first value makes the cast throw.
            if (state != null && state.first as Boolean) {
                val sections = state.second as SparseArray<List<*>>?
                // The lists are only shown once all seven sections are present
                if ((sections?.size() ?: 0) >= 7) {
                    // The placeholder is hidden only here; with six sections the spinner hides but
                    // the placeholder stays and the adapters keep their earlier lists.
                    fragment.binding!!.placeholderLayout.visibility = View.GONE
                    fragment.binding!!.progressView.hide()
                    // as? turns a missing key or a non-list value into null, and submitList(null)
                    // empties that section.
                    fragment.firstSectionAdapter.submitList(sections?.get(0) as? List<Nothing>)
                    fragment.secondSectionAdapter.submitList(sections?.get(1) as? List<Nothing>)
                    fragment.thirdSectionAdapter.submitList(sections?.get(2) as? List<Nothing>)
                    fragment.fourthSectionAdapter.submitList(sections?.get(3) as? List<Nothing>)
                    fragment.fifthSectionAdapter.submitList(sections?.get(4) as? List<Nothing>)
                    fragment.sixthSectionAdapter.submitList(sections?.get(5) as? List<Nothing>)
                    fragment.seventhSectionAdapter.submitList(sections?.get(6) as? List<Nothing>)
                    return
                }
            }
            fragment.binding!!.progressView.hide()
        }
    }

    /**
     * When run, hands the listener and token source to AndroidAuthTokenProvider.cancel.
     */
    class NotifyRunnable(
        private val listener: AuthTokenProvider.TokenChangeListener,
        private val tokenSource: AuthTokenSource
    ) : Runnable {
        override fun run() {
            AndroidAuthTokenProvider.cancel(listener, tokenSource)
        }
    }
}
