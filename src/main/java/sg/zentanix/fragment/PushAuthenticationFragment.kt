/*
 * Shows pending authentication requests as horizontally snapping cards and lets the user dismiss,
 * decline or approve each one. Requests arrive from the view model's LiveData and are passed to
 * the card adapter, whose button taps come back through onItemClick. Approval goes through a
 * fingerprint dialog, a biometric prompt or a PIN-check screen, depending on device support. The
 * tapped request is held in the request field so that whichever path finishes later can approve
 * it. When the list becomes null or empty, all requests are removed and the host activity
 * finishes.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper as CardSnapHelper
import common.FingerprintDialogFragment
import common.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import o.BiometricPromptLauncher as BiometricHelper
import o.FingerprintDialogs
import o.setupToolbar
import app.NdiApplication as App
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.sp.R
import sg.zentanix.viewModel.PushAuthenticationFragmentViewModel

/**
 * Acts as the listener for both fingerprint-dialog results and card button taps, so both routes
 * lead back into this fragment's approval flow.
 */
@AndroidEntryPoint
class PushAuthenticationFragment : Hilt_PushAuthenticationFragment(), FingerprintDialogFragment.MyInfoCallback,
    AuthRequestAdapter.OnItemClickListener {
    /**
     * Reset to false each time a biometric prompt is about to be shown.
     */
    @Volatile
    @JvmField
    var isHandled = false
    /**
     * The request being approved, kept after the approve tap so the biometric, fingerprint-dialog
     * and PIN-result callbacks can act on it later.
     */
    @JvmField
    var request: AuthenticationRequest? = null
    private lateinit var binding: PushAuthenticationFragmentBinding

    private val viewModel: PushAuthenticationFragmentViewModel by viewModels()
    /**
     * Lazy, because the parent activity is only reachable once the fragment is attached. For
     * example, a width of 1080 gives a card width of 918 and side margins of 81.
     */
    private val screenWidth: Int by lazy { UiUtils.getScreenWidth(parentActivity) }

    // each card takes 85% of the screen width
    private val cardWidth: Int by lazy { (screenWidth * 0.85).toInt() }

    // margin that centres a card on the screen
    private val sideMargin: Int by lazy { (screenWidth - cardWidth) / 2 }
    /**
     * Built lazily with the card width and margins, so it needs the same attached state as the
     * screen width.
     */
    private val requestAdapter: AuthRequestAdapter by lazy {
        AuthRequestAdapter(parentActivity.application as App, this, sideMargin, cardWidth)
    }

    /**
     * Also used as the key under which PIN-check results are observed.
     */
    override fun destinationId(): Int = R.id.pushAuthenticationFragment

    override fun onDialogResult(
        request: Int,
        dialog: FingerprintDialogFragment?,
        requestKey: String?
    ): Boolean {
        // A null or different key fails this case-sensitive match, and the call is passed to the
        // superclass.
        val result = requestKey.equals("FINGERPRINT_DIAG_FRAG_TAG", ignoreCase = false)
        if (result) {
            // Code 1 falls back to PIN, code 2 only closes the dialog, and code 4 goes to the
            // dismissed handler. Any other code is still reported as handled.
            when (request) {
                1 -> {
                    dialog?.dismissAllowingStateLoss()
                    analytics.setAuthType("auth_type_passcode_fallback")
                    navigateToPinCheck()
                }
                2 -> dialog?.dismissAllowingStateLoss()
                4 -> onBiometricDismissed()
            }
            return true
        }
        return super.onDialogResult(request, dialog, requestKey)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = PushAuthenticationFragmentBinding.inflate(inflater, container, false)

        val toolbar = binding.toolbarLayout.toolbar
        val title = NavHostFragment.findNavController(this).currentDestination?.label?.toString() ?: getString(R.string.toolbar_default_title)
        toolbar.setupToolbar(title, R.drawable.ic_arrow_back, R.string.back_content_description, debouncer, onNavigationClick = { parentActivity.onBackPressed() })

        binding.contentLayout.apply {
            // The cast requires the content layout's parent to be a LinearLayout; any other parent
            // throws here.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = sideMargin
                marginEnd = sideMargin
            }
        }

        val layoutManager = LinearLayoutManager(parentActivity, LinearLayoutManager.HORIZONTAL, false)
        // Snaps so that one card settles at a time after a swipe.
        val snapHelper = CardSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.apply {
            setAdapter(requestAdapter)
            setLayoutManager(layoutManager)
            isNestedScrollingEnabled = true
        }

        // Clears every notification the app has posted, since the pending requests are now on
        // screen.
        NotificationManagerCompat.from(parentActivity.applicationContext).apply {
            cancelAll()
        }

        // Stays visible until the first emission from the view model hides it.
        binding.loadingView.visibility = View.VISIBLE

        viewModel.authRequests.observe(viewLifecycleOwner) { requests ->
            onAuthRequestsChanged(requests)
        }

        // waits for the PIN check result delivered to this destination
        observeResults(
            destinationId(),
            viewLifecycleOwner,
            listOf("KEY_CHECK_PIN")
        ) { key: String?, pinVerified: Boolean ->
            if (key == "KEY_CHECK_PIN") {
                // The approval is deferred until the view is at least started, so it does not run
                // while the fragment is stopped.
                viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
                    if (pinVerified) request?.let { viewModel.approveAuthRequest(it) }
                }
            }
        }

        return binding.root
    }

    override fun onItemClick(view: View) {
        // The card stores its request in the view tag; a missing or wrong tag makes it null.
        val request = view.tag as? AuthenticationRequest
        val bundle = Bundle().apply {
            // The flag is added only when qr is exactly 0; otherwise the analytics bundle stays
            // empty.
            request?.qr?.takeIf { it == 0 }?.let { putInt("push_notification", 1) }
        }

        when (view.id) {
            R.id.btnDismiss -> {
                analytics.logEvent("auth_req_dismiss", bundle)
                if (request != null) {
                    // Marked consumed before the view model is told, in both the dismiss and
                    // decline branches.
                    request.consumed = true
                    viewModel.dismissAuthRequest(request)
                }
            }
            R.id.btnDecline -> {
                analytics.logEvent("auth_req_no", bundle)
                if (request != null) {
                    request.consumed = true
                    viewModel.declineAuthRequest(request)
                }
            }
            R.id.btnApprove -> {
                analytics.logEvent("auth_req_yes", bundle)
                this.request = request
                val application = parentActivity.application
                // Both a secure device and usable biometrics are needed; otherwise the user goes
                // straight to the PIN screen.
                if (SecurityUtils.isDeviceSecure(application) && BiometricHelper.canAuthenticate(application)) {
                    analytics.setAuthType("auth_type_biometric")
                    if (BiometricHelper.useFingerprintDialog(application)) {
                        FingerprintDialogs.show(this, "FINGERPRINT_DIAG_FRAG_TAG") {
                            this.request?.let { viewModel.approveAuthRequest(it) }
                        }
                        // The return stops the code from also showing the system prompt or going
                        // to the PIN screen.
                        return
                    }
                    isHandled = false
                    BiometricHelper.showBiometricPrompt(
                        fragment = this,
                        onSuccess = { this.request?.let { viewModel.approveAuthRequest(it) } },
                        onError = { _ -> onBiometricDismissed() },
                        onUsePin = {
                            analytics.setAuthType("auth_type_passcode_fallback")
                            navigateToPinCheck()
                        }
                    )
                    return
                }
                analytics.setAuthType("auth_type_passcode")
                navigateToPinCheck()
            }
        }
    }

    private fun navigateToPinCheck() {
        // The stored request travels as the navigation argument; the result comes back through the
        // KEY_CHECK_PIN observer.
        val action = PushAuthenticationFragmentDirections.ActionToCheckPin(request)

        NavHostFragment.findNavController(
            this
        ).navigate(action.actionId, action.arguments, null, null)
    }

    private fun removeAllRequestsAndFinish() {
        // removes all auth requests and closes the activity
        viewModel.runRequestAction("removeAllAuthRequests")
        // Finishes the host activity, not just this fragment.
        parentActivity.finish()
    }

    private fun onBiometricDismissed() {
        if (isDetached) return
    }

    private fun onAuthRequestsChanged(requests: List<AuthenticationRequest>?) {
        binding.loadingView.visibility = View.GONE
        // The name is read from the LiveData's current value, not from the requests argument. It
        // uses the first request's eservice_name, falls back to its agency_acronym, and is an
        // empty string when there are no requests.
        val requesterName = if (viewModel.authRequests.value.isNullOrEmpty()) "" else {
            viewModel.authRequests.value?.get(0)?.notification_data?.eservice_name.orEmpty().ifEmpty {
                viewModel.authRequests.value?.get(0)?.notification_data?.agency_acronym.orEmpty()
            }
        }
        // Shown on every list change, including the change just before the screen closes.
        UiUtils.showSnackbar(binding.contentLayout, getString(R.string.push_auth_request_from, requesterName), 0L)

        // A null list clears the cards and closes the screen.
        if (requests == null) {
            requestAdapter.submitList(null)
            removeAllRequestsAndFinish()
            return
        }
        val size = requests.size
        requestAdapter.submitList(requests)
        if (size > 0) {
            // After the list is submitted, the view scrolls back to the first card one second
            // later.
            binding.recyclerView.postDelayed({ binding.recyclerView.scrollToPosition(0) }, 1000L)
        } else {
            // An empty list is handled the same way as a null one.
            removeAllRequestsAndFinish()
        }
    }
}
