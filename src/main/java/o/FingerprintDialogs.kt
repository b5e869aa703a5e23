package o

import androidx.fragment.app.Fragment
import common.FingerprintDialogFragment

/**
 * The push login's fingerprint dialog (before Android P): the app's own dialog over [fragment],
 * once per tag; a recognised finger runs the caller's lambda. Its PIN button and cancel reach the
 * fragment's onDialogResult.
 */
object FingerprintDialogs {
    fun show(fragment: Fragment, tag: String, onVerified: () -> Unit) {
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(tag) == null) {
            FingerprintDialogFragment().also { it.onVerified = onVerified }.show(manager, tag)
        }
    }
}
