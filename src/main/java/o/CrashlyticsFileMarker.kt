/*
 * Shows an authentication screen with a toolbar and reacts to error codes from the view model by
 * opening one tagged dialog per code. When a dialog button is pressed, cancel(action, dialog, tag)
 * looks at the tag and action code to go back, change navigation, retry through the view model, or
 * hand a result to the host activity. The binding is only set in onCreateView, and the view model
 * and the two animations are created lazily on first use. The companion functions let code outside
 * the class reach the private binding and animations, and carry out the error-to-dialog mapping.
 */
package o

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.launch
import sg.zentanix.viewModel.TSAuthenticationFragmentViewModel

class CrashlyticsFileMarker : BaseFragment() {

    /**
     * setHasDecor returns this value, which starts at 0.
     */
    private var INotificationSideChannel: Int = 0

    /**
     * View binding, null until onCreateView assigns it; the companion's cancelAll accessor returns
     * null before then.
     */
    private var cancel: `Writer$FieldOrder`? = null

    /**
     * The view model is not built here; LazyViewModel creates it on the first getValue() call in
     * onCreateView or cancel, using a lazily resolved owner built from this fragment.
     */
    private val cancelAll = run {
        val ownerLazy = SynchronizedLazy(`CrashlyticsFileMarker$INotificationSideChannel$Stub$Proxy`(this))
        LazyViewModel(
            TSAuthenticationFragmentViewModel::class,
            `CrashlyticsFileMarker$read`(ownerLazy),
            `CrashlyticsFileMarker$getInterfaceDescriptor`(this, ownerLazy)
        )
    }

    /**
     * Keeps the FirebaseInstallations instance and flag given at construction so that a later
     * run() passes the same pair to FirebaseInstallations.INotificationSideChannel.
     */
    class cancelAll(cancelAll: FirebaseInstallations, notify: Boolean) : Runnable {

        private var notify: Boolean
        private var cancelAll: FirebaseInstallations

        init {
            this.cancelAll = cancelAll
            this.notify = notify
        }

        override fun run() {
            FirebaseInstallations.INotificationSideChannel(this.cancelAll, notify)
        }
    }

    override fun setHasDecor(): Int {
        return INotificationSideChannel
    }

    // Handles the buttons of the dialogs shown for authentication errors.
    override fun cancel(action: Int, dialog: MultiFactorAssertion?, tag: String?): Boolean {
        // A null tag, or a tag not listed below, falls through to super.cancel; every listed tag
        // returns true whatever the action, so the event is consumed even when nothing happens.
        if (tag != null) {
            when (tag) {
                "NO_NETWORK_DIALOG_TAG" -> {
                    // Actions 11 and 22 leave the screen: with an app link the activity handles
                    // back, otherwise the nav controller's setDefaultImpl runs.
                    if (action == 11 || action == 22) {
                        if (AppLinkChecker.isAppLink(parentActivity)) {
                            requireActivity().onBackPressed()
                            return true
                        }
                        NavHostFragment.findNavController(this).setDefaultImpl()
                        return true
                    }
                    // Action 33 dismisses the dialog and asks the view model to cancel; any other
                    // action is swallowed with no effect.
                    if (action == 33) {
                        dialog?.dismissAllowingStateLoss()
                        cancelAll.getValue().cancel()
                    }
                    return true
                }
                "PROCESS_FAIL_DIALOG_TAG" -> {
                    if (action == 33) {
                        dialog?.dismissAllowingStateLoss()
                        cancelAll.getValue().cancel()
                        return true
                    }
                    // After 33 is handled, only 11 and 22 go on to leave the screen; other codes
                    // return without doing anything.
                    if (action != 11 && action != 22) {
                        return true
                    }
                    if (AppLinkChecker.isAppLink(parentActivity)) {
                        requireActivity().onBackPressed()
                        return true
                    }
                    NavHostFragment.findNavController(
                        this
                    ).setDefaultImpl()
                    return true
                }
                "NCA_CERT_REVOKED_TAG" -> {
                    // Only action 33 acts here: it delivers result 1 with no data to the host
                    // activity before leaving, and for an app link it finishes the activity
                    // instead of pressing back.
                    if (action != 33) {
                        return true
                    }
                    (requireActivity() as ResultHost).deliverResult(1, null)
                    if (AppLinkChecker.isAppLink(parentActivity)) {
                        ViewUtils.finishActivity(requireActivity())
                        return true
                    }
                    NavHostFragment.findNavController(this).setDefaultImpl()
                    return true
                }
                "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400" ->{
                    // Action 22 navigates to the action built in INotificationSideChannel$Stub, 33
                    // leaves the screen, and any other action does nothing.
                    if (action == 22) {
                        `INotificationSideChannel$Stub`()
                        return true
                    }
                    if (action != 33) {
                        return true
                    }
                    if (AppLinkChecker.isAppLink(parentActivity)) {
                        requireActivity().onBackPressed()
                        return true
                    }
                    NavHostFragment.findNavController(
                        this
                    ).setDefaultImpl()
                    return true
                }
                "PROCESS_FATAL_FAIL_DIALOG_TAG" -> {
                    // The action code is ignored for this tag. The loop walks the activity's
                    // collection from last to first and stops at the first enabled entry, pressing
                    // back once; if no entry is enabled there is no back press. setDefaultImpl
                    // below runs in either case.
                    val iterator = requireActivity().INotificationSideChannel().notify.descendingIterator()
                    while (true) {
                        if (iterator.hasNext()) {
                            if (iterator.next().isEnabled) {
                                requireActivity().onBackPressed()
                                break
                            }
                        } else {
                            break
                        }
                    }

                    NavHostFragment.findNavController(
                        this
                    ).setDefaultImpl()
                    return true
                }
                "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500" ->{
                    // Actions 11 and 99 leave the screen, 22 navigates via
                    // INotificationSideChannel$Stub, and 33 asks the view model to cancel without
                    // dismissing the dialog.
                    if (action == 11 || action == 99) {
                        val parent = parentActivity

                        if (AppLinkChecker.isAppLink(parent)) {
                            requireActivity().onBackPressed()
                        }else{
                            NavHostFragment.findNavController(
                                this
                            ).setDefaultImpl()
                        }
                        return true
                    }
                    if (action == 22) {
                        `INotificationSideChannel$Stub`()
                        return true
                    }
                    if (action == 33) {
                        cancelAll.getValue().cancel()
                    }
                    return true
                }
            }
        }
        return super.cancel(action, dialog, tag)
    }


    /**
     * Builds AuthenticationDirections.Action(0, null) and passes its two parts to the nav
     * controller's notify, with no options or extras.
     */
    private fun `INotificationSideChannel$Stub`() {
        val action: `NotificationCompat$1` = AuthenticationDirections.Action(0, null)
        NavHostFragment.findNavController(this).notify(action.INotificationSideChannel(), action.cancelAll(), null, null)
    }

    /**
     * Both animations load on their first getValue through the companion accessors;
     * requireActivity throws if the fragment is not attached at that moment.
     */
    private val `INotificationSideChannel$Default` = SynchronizedLazy {
        AnimationUtils.loadAnimation(requireActivity().applicationContext, 2130772012)
    }
    private val notify = SynchronizedLazy {
        AnimationUtils.loadAnimation(requireActivity().applicationContext, 2130772015)
    }

    override fun INotificationSideChannel(): Int = 2131361845

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container, since the fragment system attaches the
        // returned root itself.
        cancel = JobIntentService.cancel<`Writer$FieldOrder`>(
            inflater,
            2131558546,
            container,
            false
        )
        val notify = cancel!!.`INotificationSideChannel$Default`.notify as ToolbarView
        val navController = NavHostFragment.findNavController(this)
        // The title comes from resolveTitle with the nav controller, and the string resource is
        // passed as the fallback; the remaining arguments are left empty apart from 0 and 494.
        ViewUtils.setupToolbar(
            notify,
            ViewUtils.resolveTitle(navController, getString(2131952157)),
            null,
            null,
            null,
            null,
            0,
            null,
            null,
            null,
            494
        )
        // The observer is bound to the view lifecycle, so it stops receiving errors once the view
        // is destroyed and is registered again on each new view.
        cancelAll.getValue().getAuthError().observe(
            viewLifecycleOwner,
            GetTokenResult(this)
        )
        val root = cancel!!.root
        return root
    }

    override fun onResume() {
        super.onResume()
        // On every resume, cancelAll(false) is called on whatever setCancelable returns; when that
        // is null, nothing happens.
        val allEventList1: MultiFactorInfo.cancelAll? = setCancelable()
        if (allEventList1 != null) {
            allEventList1.cancelAll(false)
        }
    }

    companion object {
        @JvmStatic
        fun cancelAll(fragment: CrashlyticsFileMarker): `Writer$FieldOrder`? = fragment.cancel

        @JvmStatic
        fun notify(fragment: CrashlyticsFileMarker): Animation {
            return fragment.`INotificationSideChannel$Default`.getValue()
        }

        @JvmStatic
        fun INotificationSideChannel(fragment: CrashlyticsFileMarker): Animation {
            return fragment.notify.getValue()
        }

        @JvmStatic
        fun `INotificationSideChannel$Default`(fragment: CrashlyticsFileMarker) {
            NavHostFragment.findNavController(fragment)
                .setDefaultImpl()
            NavGraphLauncher.open(
                    fragment.requireActivity(),
                    R.id.profileNavGraph,
                    0
            )
        }


        // Shows the dialog matching the error code; "823-B999" stands in for a missing message.
        @JvmStatic
        fun notify(fragment: CrashlyticsFileMarker, authError: ValuePair<Int, String?>){
            // For example, (-41, null) gets the placeholder message and opens
            // "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400", whose buttons later come back to cancel with
            // that tag. Codes not listed here, such as 0, do nothing.
            val code = authError.first
            var message = authError.second
            if (code == -1000) {
                // Every dialog branch calls this on the child fragment manager before
                // DialogLauncher.show, so the call always comes before the new dialog.
                fragment.childFragmentManager.`MediaBrowserCompat$ItemReceiver`()
                DialogLauncher.show(
                    fragment,
                    "PROCESS_FATAL_FAIL_DIALOG_TAG",
                    `CrashlyticsFileMarker$INotificationSideChannel$Stub`(fragment)
                )
            } else if (code == -51) {
                if (message == null) {
                    message = "823-B999"
                }
                fragment.childFragmentManager.`MediaBrowserCompat$ItemReceiver`()
                DialogLauncher.show(
                    fragment,
                    "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_500",
                    `CrashlyticsFileMarker$asBinder`(fragment, message)
                )
            } else if (code == 41) {
                // Code 41 is the only branch without a dialog: it logs an app-link or QR success
                // event and then starts a coroutine.
                if (AppLinkChecker.isAppLink(fragment.parentActivity)) {
                    AnalyticsLogger.logEvent(fragment.analytics, "txns_applink_success")
                } else {
                    AnalyticsLogger.logEvent(fragment.analytics, "txns_qr_success")
                }
                // The scope is taken from the fragment's lifecycle, so the launched block is tied
                // to that lifecycle and not to the view.
                val scope = `MediaSessionCompat$QueueItem`.cancel(fragment.lifecycle)
                scope.launch(
                    block = `setSound$INotificationSideChannel$Default`(
                        scope,
                        `CrashlyticsFileMarker$setDefaultImpl`(fragment, null),
                        null
                    )
                )
            } else if (code == 50) {
                if (message == null) {
                    message = "823-B999"
                }
                fragment.childFragmentManager.`MediaBrowserCompat$ItemReceiver`()
                DialogLauncher.show(
                    fragment,
                    "NCA_CERT_REVOKED_TAG",
                    `CrashlyticsFileMarker$INotificationSideChannel`(fragment, message)
                )
            } else if (code == 1040) {
                // Codes 1040 and -40 open dialogs built from the fragment alone, so any message in
                // the pair is not used.
                fragment.childFragmentManager.`MediaBrowserCompat$ItemReceiver`()
                DialogLauncher.show(fragment, "NO_NETWORK_DIALOG_TAG", `CrashlyticsFileMarker$notify`(fragment))
            } else if (code == -41) {
                if (message == null) {
                    message = "823-B999"
                }
                fragment.childFragmentManager.`MediaBrowserCompat$ItemReceiver`()
                DialogLauncher.show(
                    fragment,
                    "PROCESS_DOC_SIGN_FAIL_DIALOG_TAG_400",
                    `CrashlyticsFileMarker$getDefaultImpl`(fragment, message)
                )
            } else if (code == -40) {
                fragment.childFragmentManager.`MediaBrowserCompat$ItemReceiver`()
                DialogLauncher.show(fragment, "PROCESS_FAIL_DIALOG_TAG", `CrashlyticsFileMarker$asInterface`(fragment))
            }
        }

    }

}
