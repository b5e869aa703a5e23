package o

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.model.NavCompFingerPrintAuthDialogFragmentResults
import sg.zentanix.sp.R
import sg.zentanix.viewModel.FingerPrintAuthDialogFragmentViewModel

/**
 * The graphs' fingerprint dialog (biometricAuthDialogFragment), opened by the QR login and signing
 * screens with [FingerPrintAuthDialogFragmentArgs]. While it is in front it listens to the device's
 * fingerprint sensor through its view model's module ([FingerprintAuthenticator.notify]) and shows
 * what the sensor says. Its answer goes back to the screen below, in that screen's saved state under
 * the caller's tag (ownFragmentTag), as [NavCompFingerPrintAuthDialogFragmentResults] with the
 * caller's request id: [RESULT_POSITIVE] for the positive button (the caller's other way, e.g. the
 * PIN; shown only when the caller names it), [RESULT_FAILED] for the negative button or an error
 * that ends the check, [RESULT_DISMISSED] when the dialog is cancelled, [RESULT_VERIFIED] when a
 * finger is recognised.
 */
class FingerPrintAuthDialogFragment : DialogFragment() {

    companion object {
        const val RESULT_POSITIVE = 1
        const val RESULT_FAILED = 2
        const val RESULT_DISMISSED = 3
        const val RESULT_VERIFIED = 4

        /** How long an error that ends the check stays shown before the dialog closes. */
        private const val ERROR_SHOWN_MILLIS = 1500L

        /** Run by the view model's [FingerPrintAuthDialogFragmentViewModel.DeferredRunnable] once the error was shown. */
        @JvmStatic
        fun closeAfterError(dialog: FingerPrintAuthDialogFragment) = dialog.finish(RESULT_FAILED)
    }

    private val args by lazy { FingerPrintAuthDialogFragmentArgs.fromBundle(requireArguments()) }
    private val viewModel: FingerPrintAuthDialogFragmentViewModel by viewModels()
    private val handler = Handler(Looper.getMainLooper())
    private var pendingClose: Runnable? = null
    private var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.authState.observe(this) { state -> show(state) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.fingerprint_prompt_title)
            .setMessage(R.string.fpauth_touch_sensor)
            .setNegativeButton(args.negativeText ?: getString(R.string.fpauth_cancel)) { _, _ -> finish(RESULT_FAILED) }
        args.positiveText?.let { text -> builder.setPositiveButton(text) { _, _ -> finish(RESULT_POSITIVE) } }
        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        val state = viewModel.authState.value
        // Listens again on each return to the front, until a finger was recognised or the check ended.
        if (!finished && pendingClose == null && state != 1 && state != 5) {
            FingerprintAuthenticator.notify(FingerPrintAuthDialogFragmentViewModel.Getter(viewModel))
        }
    }

    override fun onPause() {
        FingerPrintAuthDialogFragmentViewModel.clearPendingOperation()
        super.onPause()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        finish(RESULT_DISMISSED)
    }

    override fun onDestroy() {
        pendingClose?.let(handler::removeCallbacks)
        super.onDestroy()
    }

    private fun show(state: Int) {
        val dialog = this.dialog as? AlertDialog ?: return
        when (state) {
            1 -> dialog.setMessage(getString(R.string.fpauth_recognised))
            2 -> dialog.setMessage(viewModel.errorMessage)
            // An error without a message ended the check (the view model drops a fatal error's
            // text): the caller's message is shown, then the dialog closes.
            3 -> if (viewModel.errorMessage == null) {
                dialog.setMessage(args.generalErrorMsg ?: getString(R.string.fpauth_failed))
                if (pendingClose == null) {
                    val close = FingerPrintAuthDialogFragmentViewModel.DeferredRunnable(this)
                    pendingClose = close
                    handler.postDelayed(close, ERROR_SHOWN_MILLIS)
                }
            } else {
                dialog.setMessage(viewModel.errorMessage)
            }
            5 -> finish(RESULT_VERIFIED)
        }
    }

    /** Hands [code] back to the screen below (once) and closes the dialog. */
    private fun finish(code: Int) {
        if (finished || !isAdded) return
        finished = true
        val navController = NavHostFragment.findNavController(this)
        navController.previousBackStackEntry?.savedStateHandle?.set(
            args.ownFragmentTag,
            NavCompFingerPrintAuthDialogFragmentResults(code, args.requestId)
        )
        if (navController.currentDestination?.id == R.id.biometricAuthDialogFragment) navController.popBackStack()
    }
}
