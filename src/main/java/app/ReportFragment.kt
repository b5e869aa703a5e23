/*
 * Shows a consent screen whose agree and decline buttons store a boolean in a saved-state entry of
 * the nav controller and then leave the screen. onCreateView inflates the binding and wires back
 * and toolbar handling, setupViews turns button clicks into debounced flows, and onResume binds
 * reportState.stateFlow to the view before calling load(1). The cancel navigation argument decides
 * whether decline and back move forward through navigateNext instead of recording a choice. A
 * nested handler passes user updates on to a FirebaseAuth instance.
 */
package app

import o.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.util.Objects
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import o.AbstractGraph
import o.AutoValue_CrashlyticsReportWithSessionId
import o.`NotificationCompat$WearableExtender`
import o.Wrappers

class ReportFragment : BaseFragment() {
    /**
     * Must be assigned before onResume runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    @AbstractGraph
    lateinit var reportState: ReportState

    /**
     * Assigned in onCreateView, so setupViews and onResume depend on that call having happened
     * first.
     */
    private lateinit var binding: ReportBinding

    private val args: AutoValue_CrashlyticsReportWithSessionId by navArgs()

    override val decorId: Int?
        get() = 2131362869

    protected override val decorValue: Int
        get() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to viewLifecycleOwner, so the callback goes away with the view; back press uses the
        // same toggle as the toolbar.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { toggle() }

        binding =
            DataBindingUtil.inflate(inflater, R.layout.tx_pdpa_report, container, false)

        binding.header.toolbar.setupToolbar(
            screenTitle(
                findNavController(),
                getString(R.string.title_pdpa_report)
            ),
            onNavigationClick = {
                toggle()
            }
        )
        return binding.root
    }

    override fun setupViews() {
        // conflate plus debounce(300L) lets only the last tap of a burst through: taps at 0, 100
        // and 200 ms fire once, about 500 ms in.
        binding.content.agreeButton.clicks()
            .conflate()
            .debounce(300L)
            .onEach {
                setConsent(true)
            }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        binding.content.declineButton.clicks()
            .conflate()
            .debounce(300L)
            .onEach {
                // With cancel set, declining records nothing and moves forward; otherwise false is
                // recorded.
                if (args.cancel) {
                    navigateNext()
                } else {
                    setConsent(false)
                }
            }
            .launchIn(this.viewLifecycleOwner.lifecycle.coroutineScope)
    }

    override fun onResume() {
        super.onResume()
        pendingRequest()?.cancelAll(false)
        fragmentScope().launch {
            // Every emitted state replaces binding.state; collection starts before load(1) is
            // requested.
            reportState.stateFlow.collectLatest { state ->
                binding.state = state
            }
        }
        reportState.load(1)
    }

    // Hands the consent choice back to the previous back stack entry, then leaves this screen
    private fun setConsent(accepted: Boolean) {
        val navController = findNavController()
        navController.`INotificationSideChannel$Default`()?.`INotificationSideChannel$Default`()?.let { savedState ->
            savedState["MYINFO_USER_SELECTED_CONSENT"] = accepted
        }
        // The value is written before this call, so it is already stored when the screen is left.
        navController.setDefaultImpl()
    }

    /**
     * When cancel is false it leaves the same way setConsent does, but writes no consent value.
     */
    private fun toggle() {
        if (args.cancel) {
            navigateNext()
        } else {
            findNavController().setDefaultImpl()
        }
    }

    private fun navigateNext() {
        val direction = `NotificationCompat$WearableExtender`.cancel(2131361986)
        findNavController().notify(direction.INotificationSideChannel(), direction.cancelAll(), null, null)
    }

    open class UserUpdateHandler : UserUpdateListener {
        private var auth: FirebaseAuth? = null

        private constructor()

        constructor(auth: FirebaseAuth) {
            this.auth = auth
        }

        /**
         * final, so subclasses cannot change the checks; null wrappers or user throws
         * NullPointerException with "null reference" before anything reaches auth.
         */
        final override fun onUserUpdated(wrappers: Wrappers?, user: FirebaseUser?) {
            Objects.requireNonNull(wrappers, "null reference")
            Objects.requireNonNull(user, "null reference")
            user!!.zzf(wrappers)
            auth!!.zza(user, wrappers, true)
        }
    }

}
