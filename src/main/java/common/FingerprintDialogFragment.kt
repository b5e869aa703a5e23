package common

import android.app.Dialog
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.os.CancellationSignal
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import sg.zentanix.sp.R

/**
 * The app's own fingerprint dialog, for devices without the system prompt. It listens to the
 * sensor (the platform's FingerprintManager: androidx.core 1.19's FingerprintManagerCompat never
 * calls back) while shown and reports to its parent fragment ([MyInfoCallback]) under its tag:
 * [REPORT_USE_PIN] for the PIN button, [REPORT_DISMISSED] when cancelled, [REPORT_VERIFIED] when a
 * finger is recognised (then [onVerified] runs too, where the launcher gave one).
 */
@Suppress("DEPRECATION")
class FingerprintDialogFragment : DialogFragment() {

    interface MyInfoCallback {
        fun onDialogResult(report: Int, dialog: FingerprintDialogFragment?, fragTag: String?): Boolean
    }

    private var cancellation: CancellationSignal? = null
    var onVerified: (() -> Unit)? = null

    private fun report(code: Int) {
        (parentFragment as? MyInfoCallback)?.onDialogResult(code, this, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fingerprint_prompt_title)
            .setNegativeButton(R.string.fingerprint_prompt_negative) { _, _ -> report(REPORT_USE_PIN) }
            .create()

    override fun onResume() {
        super.onResume()
        val signal = CancellationSignal()
        cancellation = signal
        requireContext().getSystemService(FingerprintManager::class.java)?.authenticate(null, signal, 0,
            object : FingerprintManager.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
                    report(REPORT_VERIFIED)
                    onVerified?.invoke()
                    dismissAllowingStateLoss()
                }
            }, null)
    }

    override fun onPause() {
        cancellation?.cancel()
        cancellation = null
        super.onPause()
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        report(REPORT_DISMISSED)
    }

    companion object {
        const val REPORT_USE_PIN = 1
        const val REPORT_DISMISSED = 2
        const val REPORT_VERIFIED = 3
    }
}
