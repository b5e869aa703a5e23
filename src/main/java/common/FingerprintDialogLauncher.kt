package common

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.Fragment

/** Shows the fingerprint dialog over a fragment, once per tag. */
object FingerprintDialogLauncher {
    /** Without an enrolled fingerprint the dialog can't verify anything: [onUnavailable] runs instead. */
    fun show(fragment: Fragment, tag: String, onUnavailable: () -> Unit) {
        if (!FingerprintManagerCompat.from(fragment.requireContext()).hasEnrolledFingerprints()) {
            onUnavailable()
            return
        }
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(tag) == null) {
            FingerprintDialogFragment().show(manager, tag)
        }
    }
}
