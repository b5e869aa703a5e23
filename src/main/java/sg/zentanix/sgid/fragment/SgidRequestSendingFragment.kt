/*
 * Drives the screen that sends a data request. It either reuses recent stored data or fetches it,
 * then sends it, and moves on to the success screen or shows an error dialog. Each step is
 * triggered by LiveData in a view model shared across the sgid_navigation graph, which this
 * fragment observes. Error dialogs report back through a navigation result listener, which either
 * retries the fetch or closes the activity.
 */
package sg.zentanix.sgid.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments
import sg.zentanix.sgid.R
import sg.zentanix.sgid.activity.SgidRequestActivity
import sg.zentanix.sgid.databinding.FragmentSgidRequestSendingBinding
import sg.zentanix.sgid.di.component.SgidComponent
import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel
import common.registerNavResultListener
import javax.inject.Inject
import o.ViewModelFactory

/**
 * Must be hosted by SgidRequestActivity, because onCreate casts the activity to reach its toolbar.
 */
class SgidRequestSendingFragment : Fragment() {

    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var binding: FragmentSgidRequestSendingBinding
    /**
     * Scoped to the navigation graph, so other fragments in that graph share this instance and its
     * state. It is created lazily with the injected factory, so it must not be read before
     * onAttach has run.
     */
    private val model: SgidRequestFragmentViewModel by navGraphViewModels(R.id.sgid_navigation) { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Sets the host activity's toolbar title. The cast throws if the host is any other activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as SgidRequestActivity).binding.incToolbar.toolbar.title =
            getString(R.string.txt_title_read_sgid_request)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // consume back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sgid_request_sending, container, false)

        // Null values are ignored. Only true goes on to send the data.
        model.sgidDataReadyState.observe(viewLifecycleOwner) {
            it?.let { it1 ->
                onSgidDataReady(it1)
            }
        }

        // Null values are ignored. Only true moves on to the success screen.
        model.sgidHasSentState.observe(viewLifecycleOwner) {
            it?.let { it1 ->
                onSgidRequestSent(it1)
            }
        }

        // Passes every value, null included, to onSgidError, which ignores null.
        model.sgidErrorsState.observe(viewLifecycleOwner) {
            onSgidError(it)
        }

        // Listens for results from dialogs under the DIALOG_ACTION key. Checking the tag keeps
        // this fragment from acting on results from dialogs it did not open.
        NavHostFragment.findNavController(this@SgidRequestSendingFragment).registerNavResultListener(
            R.id.sgidRequestSendingFragment,
            viewLifecycleOwner,
            listOf("DIALOG_ACTION")
        ) { _, result ->
            // retry fetching the data once the error dialog has been confirmed
            if (result.code == 33) {
                if (result.dialogTag.orEmpty().contains("REQUEST_ERROR_FRAG_TAG")) {
                    startDataFetch()
                }
            } else if (result.dialogTag.orEmpty().contains("REQUEST_ERROR_FRAG_TAG")) {
                // any other button of this fragment's error dialog leaves the request screen
                requireActivity().finish()
            }
        }

        // A non-blank stored value must parse as a number of milliseconds, because toLong is
        // applied to it.
        val updatedAt = model.sgidStorageUtil.getStoredValue("updatedAt")

        // reuse the stored data if it was updated within the last 30 days
        if (updatedAt.isNotBlank() && model.app.networkTimeMillis() - updatedAt.toLong() <= 2592000000L) {
            // Setting true here goes through the same observer as a finished fetch, so the send
            // step runs in both cases.
            model.sgidDataReadyState.value = true
        } else {
            startDataFetch()
        }
        return binding.root
    }

    /**
     * Also serves as the retry target of the error dialog.
     */
    private fun startDataFetch() {
        model.getSgidData()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreateView first reads the model and so uses
        // viewModelFactory.
        SgidComponent.obtain(context).injectRequestSendingFragment(this)
    }

    interface OnFragmentInteractionListener {
    }

    /**
     * A false value leaves the user on this screen.
     */
    private fun onSgidRequestSent(hasSent: Boolean) {
        if (hasSent) {
            val action =
                SgidRequestSendingFragmentDirections.actionSgidRequestSendingFragmentToSgidRequestSuccessFragment()
            NavHostFragment.findNavController(this).navigate(action.actionId, action.arguments, null, null)
        }
    }

    private fun onSgidDataReady(isReady: Boolean) {
        if (isReady) {
            // send the approved request data
            model.sendRequestedData()
        }
    }

    /**
     * The first item of the pair selects the title and message. Unknown codes and a null code use
     * the same text as SGID_LOGIN_FAILED.
     */
    private fun onSgidError(error: Pair<String?, *>?) {
        if (error == null) {
            return
        }
        val errTitle: String
        val errMsg: String
        when (error.first) {
            "SGID_LOGIN_FAILED" -> {
                errTitle = getString(R.string.txt_sgid_error_approve_request_title)
                errMsg = getString(R.string.txt_sgid_error_approve_request_msg)
            }

            "SGID_FETCH_QR_INFO_FAILED" -> {
                errTitle = getString(R.string.txt_sgid_error_read_request_title)
                errMsg = getString(R.string.txt_sgid_error_read_request_msg)
            }

            else -> {
                errTitle = getString(R.string.txt_sgid_error_approve_request_title)
                errMsg = getString(R.string.txt_sgid_error_approve_request_msg)
            }
        }

        val positiveLabel = getString(R.string.button_txt_sgid_okay)

        // The dialog cannot be dismissed, so the user must press a button. That produces the
        // result handled by the listener registered in onCreateView.
        val dialogArgs: NavComponentCustomDialogFragmentArguments =
            NavComponentCustomDialogFragmentArguments.GenericDialog(
                dialogTitle = errTitle,
                contentText = errMsg,
                positiveText = positiveLabel,
                negativeText = getString(R.string.button_txt_sgid_cancel),
                ownFragmentTag = "REQUEST_ERROR_FRAG_TAG",
                cancelable = false
            )

        // Opens the shared dialog graph with these arguments. The ownFragmentTag set above is what
        // the result listener matches.
        val action =
            SgidRequestSendingFragmentDirections.actionSgidRequestSendingFragmentToNavcompDialogNavigation(
                    arguments = dialogArgs
                )
        NavHostFragment.findNavController(this@SgidRequestSendingFragment).navigate(action.actionId, action.arguments, null, null)
    }

}
