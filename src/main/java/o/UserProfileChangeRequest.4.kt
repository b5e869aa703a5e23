/*
 * A screen fragment that inflates its layout, sets up the navigation header and, when a key is
 * present, binds a view model to that key and reacts to its data and to dialog results. The early
 * return leaves the view model unbound and registers no observer or result handler. Otherwise the
 * view model is observed, may be told to cancel at once, and is also cancelled by certain PIN or
 * fingerprint results.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavCompFingerPrintAuthDialogFragmentResults
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel

class UserProfileChangeRequest : BaseFragment() {

    /**
     * Set from the binding inflated in onCreateView; null before that call.
     */
    private var INotificationSideChannel: ProfileBinding? = null
    val cancel: ArgumentHolder
    private val notify: ViewModelHolder
    private val `INotificationSideChannel$Default`: ArgumentHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it to the container (false); the caller adds
        // the returned root.
        val binding = JobIntentService.cancel<ProfileBinding>(inflater, 2131558489, container, false)
        INotificationSideChannel = binding
        val profileHolder = binding.cancel.notify as ProfileHolder
        // The lambda passed as bindingId hands this fragment to `INotificationSideChannel$Default`
        // each time it runs.
        NavigationUtils.notify(profileHolder, NavigationUtils.cancelAll(NavHostFragment.findNavController(this), getString(2131952157)), bindingId = {
            `INotificationSideChannel$Default`(this)
            Unit
        }, notify = null)
        val group = (this.notify as ArgumentHolder).cancel() as `UserProfileChangeRequest$Builder`
        val key = group.INotificationSideChannel
        // A missing key skips binding, shimmer setup, observation and the result listener; only
        // setInverseBackgroundForced runs before the root is returned.
        if (key == null) {
            setInverseBackgroundForced()
            return binding.mRoot
        }
        val profileFragmentViewModel = cancel.cancel() as DSAuthenticationFragmentViewModel
        profileFragmentViewModel.bind(key)
        // One group instance and one interpolator instance are shared by all five views below, not
        // created per view.
        val str2DReadShimmerGroup = `AutoValue_CrashlyticsReport_FilesPayload$1`()
        binding.getInterfaceDescriptor.setShimmerGroup(str2DReadShimmerGroup)
        binding.read.setShimmerGroup(str2DReadShimmerGroup)
        binding.RemoteActionCompatParcelizer.setShimmerGroup(str2DReadShimmerGroup)
        binding.`INotificationSideChannel$Stub$Proxy`.setShimmerGroup(str2DReadShimmerGroup)
        binding.onTransact.setShimmerGroup(str2DReadShimmerGroup)
        val decelerateInterpolator = DecelerateInterpolator()
        binding.getInterfaceDescriptor.setTimeInterpolator(decelerateInterpolator)
        binding.read.setTimeInterpolator(decelerateInterpolator)
        binding.RemoteActionCompatParcelizer.setTimeInterpolator(decelerateInterpolator)
        binding.`INotificationSideChannel$Stub$Proxy`.setTimeInterpolator(decelerateInterpolator)
        binding.onTransact.setTimeInterpolator(decelerateInterpolator)
        (cancel.cancel() as DSAuthenticationFragmentViewModel).bindingData().observe(viewLifecycleOwner, FragmentObserver(this))
        // Reads the current value once, right after observing. Only an Int of 0 in its cancel
        // field calls cancel(): 0 cancels, 1 does nothing, and a null value or null field skips
        // it.
        val edges = (cancel.cancel() as DSAuthenticationFragmentViewModel).bindingData().value as OutEdges?
        val outEdge = if (edges != null) edges.cancel as Int? else null
        if (outEdge != null) {
            if (outEdge == 0) {
                (cancel.cancel() as DSAuthenticationFragmentViewModel).cancel()
            }
        }
        // Handles the results that dialogs post back under these keys.
        NavigationUtils.cancel<Any?>(NavHostFragment.findNavController(this), INotificationSideChannel()!!, getViewLifecycleOwner(), listOf("DIALOG_ACTION", "FINGERPRINT_DIAG_FRAG_TAG", "KEY_CHECK_PIN"), { key: String?, result: Any? ->
            when {
                key == "DIALOG_ACTION" && result is NavCompCustomDialogFragmentResult -> {
                    val dialogTag = result.getDialogTag()
                    val i3 = result.getCode()
                    INotificationSideChannel(this, dialogTag, i3)
                    Unit
                }

                // Catches every result that is not a fingerprint result under its key. Inside,
                // only a Boolean true under KEY_CHECK_PIN acts; other keys, false, or other types
                // are ignored.
                key != "FINGERPRINT_DIAG_FRAG_TAG" || result !is NavCompFingerPrintAuthDialogFragmentResults -> {
                    if (key == "KEY_CHECK_PIN" && result is Boolean) {
                        if (result) {
                            (cancel.cancel() as DSAuthenticationFragmentViewModel).cancel()
                        }
                    }
                    Unit
                }

                else -> {
                    // Fingerprint result: code 1 with request id 545 calls
                    // `INotificationSideChannel$Stub`, code 2 calls notify for any id, code 4 with
                    // id 545 cancels. For example code 4 with id 100, or code 3, does nothing.
                    val code = result.getCode()
                    when (code) {
                        1 -> {
                            if (result.getRequestId() == 545) {
                                `INotificationSideChannel$Stub`(this)
                            }
                            Unit
                        }

                        2 -> {
                            notify(this)
                            Unit
                        }

                        else -> {
                            if (code == 4 && result.getRequestId() == 545) {
                                (cancel.cancel() as DSAuthenticationFragmentViewModel).cancel()
                            }
                            Unit
                        }
                    }
                }
            }
        })
        return binding.mRoot
    }

    /**
     * Dialog cancel callback that passes the canceled flag on to DialogHolder.cancel and then acts
     * on the outcome.
     */
    class notify(private var dialog: DialogHolder) : DialogCallbacks.DialogCancelCallback {
        override fun cancelAll(canceled: Boolean) {
            if (canceled) {
                DialogHolder.cancel(dialog, true)
                val cancel2 = dialog.cancel
                // On cancel, the pending notify runnable is removed from the cancelAll handler, so
                // it won't run after the dialog is dismissed.
                cancel2.cancelAll.removeCallbacks(cancel2.notify)
            } else {
                DialogHolder.cancel(dialog, false)
                // When not canceled, bindingId runs only if DialogHolder.cancel(dialog) returns
                // true.
                if (DialogHolder.cancel(dialog)) {
                    DialogHolder.cancelAll(dialog).bindingId()
                }
            }
        }
    }
}
