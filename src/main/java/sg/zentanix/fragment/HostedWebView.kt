package sg.zentanix.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import common.FingerprintDialogFragment

/**
 * pushauth: the base of the push login screen (PushAuthenticationFragment): an injected screen
 * that names its own destination, takes the fingerprint dialog's reports, and hears the results
 * that screens it opens (the PIN check) send back to that destination.
 */
abstract class HostedWebView : BaseDiFragment(), FingerprintDialogFragment.MyInfoCallback {

    /** The activity that hosts the screen. */
    val parentActivity: FragmentActivity
        get() = requireActivity()

    /** The screen's destination in its navigation graph. */
    abstract fun destinationId(): Int

    override val fragmentId: Int
        get() = destinationId()

    /** A report of a dialog the screen doesn't handle itself: not taken here (false). */
    override fun onDialogResult(report: Int, dialog: FingerprintDialogFragment?, fragTag: String?): Boolean = false

    /**
     * Hands each result sent under one of [keys] (the PIN check's FRAGMENT_RESULT) to [onResult]
     * with its key, while [owner] is at least started and the screen stands at [destinationId].
     */
    fun observeResults(destinationId: Int, owner: LifecycleOwner, keys: List<String>, onResult: (String?, Boolean) -> Unit) {
        keys.forEach { key ->
            parentFragmentManager.setFragmentResultListener(key, owner) { requestKey, bundle ->
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                    NavHostFragment.findNavController(this).currentDestination?.id == destinationId
                ) {
                    onResult(requestKey, bundle.getBoolean("FRAGMENT_RESULT"))
                }
            }
        }
    }
}
