/*
 * Shows a dialog-style fragment and wires its yes, no and close buttons to analytics events and
 * handler calls. The view binding exists only between onCreateView and onDestroyView. Because
 * refreshState dereferences the binding with !!, it must run while the view exists. The yes and no
 * handlers also need analytics to be non-null. A yes click acts further only when the first
 * element of the view model's authTokenResult is 31.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import sg.zentanix.viewModel.TSAuthenticationFragmentViewModel

class AuthDialogFragment : BaseAuthFragment() {

    /**
     * Null outside the view's lifetime, so any !! access after onDestroyView throws.
     */
    private var binding: AuthDialogBinding? = null

    @JvmField
    val dialogState: DialogState = DialogState()

    private val viewModel: TSAuthenticationFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Each stream emits only after 300 ms without another click, and it is collected in the view
     * lifecycle's scope, so collection ends with the view.
     */
    override fun refreshState() {

        /** yes button */
        binding!!.content.yesButton.clicks()
            .debounce(300L)
            .onEach {
                analytics!!.logEvent("txns_yes")

                // A missing result gives a null status, and then nothing further happens.
                val status = viewModel.authTokenResult.value?.first
                if (status == 31) {
                    handleStatus31()
                }
            }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        /** no button */
        binding!!.content.noButton.clicks()
            .debounce(300L)
            .onEach {
                analytics!!.logEvent("txns_no")
                onNoSelected()
            }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)

        /** close button */
        binding!!.closeButton.clicks()
            .debounce(300L)
            .onEach {
                onCloseClicked()
            }.launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    class InstallationsRunnable(private val installations: FirebaseInstallations?) : Runnable {

        private constructor() : this(null)

        override fun run() {
            // Passes the held instance, which is null when built through the private constructor.
            FirebaseInstallations.cancelAll(installations)
        }
    }
}
