package common

import android.hardware.fingerprint.FingerprintManager
import androidx.fragment.app.Fragment

/** Shows the fingerprint dialog over a fragment, once per tag. */
object FingerprintDialogLauncher {
    /** Without an enrolled fingerprint the dialog can't verify anything: [onUnavailable] runs instead. */
    @Suppress("DEPRECATION")
    fun show(fragment: Fragment, tag: String, onUnavailable: () -> Unit) {
        if (fragment.requireContext().getSystemService(FingerprintManager::class.java)?.hasEnrolledFingerprints() != true) {
            onUnavailable()
            return
        }
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(tag) == null) {
            FingerprintDialogFragment().show(manager, tag)
        }
    }
}
