/*
 * Collects scan states from a flow and reacts to each one. When the first part is true and at
 * least one code was read, it resets the analyzer's state, stops the scanner and vibrates. It then
 * passes the codes and the view model's validators to Validator.validate. The result selects
 * either an error dialog or a hand-off through it.third with weak references to navigation and the
 * activity. After any validation outcome the given scope is cancelled; a state with both parts
 * null is left alone, and any other state only stops the scanner.
 */
package o

import androidx.navigation.fragment.NavHostFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import sg.zentanix.viewModel.QrScanCameraXFragmentViewModel

/**
 * The fragment supplies the analyzer, view model, vibration target and dialogs, and the scope is
 * cancelled once validation has produced an outcome.
 */
class ScanStateCollector(
    private val fragment: ScanFragment,
    private val scope: CoroutineScope
) : FlowCollector<ScanState<Boolean?, List<String>?>> {
    override suspend fun emit(state: ScanState<Boolean?, List<String>?>) {
        val isCancel = state.first
        val barcodeList = state.second
        arrayOf<Any?>("QrCodeImageAnalyzer.OnBarcodeDetected", "state = $state")

        // Only a true first part with a non-empty list reaches validation; for example (true, [])
        // or (false, ["x"]) fall to the last branch and only stop the scanner.
        if (isCancel == true && barcodeList != null && barcodeList.isNotEmpty()) {
            // Resets the analyzer to (null, null), the same shape the middle branch treats as the
            // initial state.
            ScanFragment.getAnalyzer(fragment)?.let { analyzer -> analyzer.state.value = ScanState(null, null) }
            "BAR CODE DETECTED = $barcodeList"
            (ScanFragment.getViewModel(fragment).scannerHolder.get() as BarcodeScanner).stop()
            Haptics.vibrate(ScanFragment.getVibrationTarget(fragment), longArrayOf(0, 200))
            "validators = ${ScanFragment.getViewModel(fragment).validators.size}"
            val viewModel: QrScanCameraXFragmentViewModel = ScanFragment.getViewModel(fragment)
            viewModel.validators.let { validators ->
                Validator.validate(validators, barcodeList).let {
                    // A null result is reported as an invalid code and shown with the same dialog
                    // tag used for the -1 case.
                    if (it == null) {
                        ErrorReporter.errorInvalidQr()
                        ScanFragment.showDialog(
                            fragment,
                            "NOT_SPM_QR_DIALOG",
                            fragment.getString(2131951897),
                            fragment.getString(2131951898),
                            fragment.getString(2131951684)
                        )
                        // The null branch needs its own cancel, because the cancel below runs only
                        // for non-null results.
                        scope.cancel()
                    } else {
                        // -2 and -1 lead to dialogs; any other first value is treated as a match
                        // with it.second as its payload.
                        when (it.first) {
                            -2 -> {
                                // If the validator gives no message, the default dialog text is
                                // used.
                                val dialogMessage: String = it.second
                                    ?: fragment.getString(2131951897)
                                ScanFragment.showDialog(
                                    fragment,
                                    "INVALID_SPM_QR_DIALOG",
                                    dialogMessage,
                                    fragment.getString(2131951898),
                                    fragment.getString(2131951684))
                            }
                            -1 -> {
                                ScanFragment.showDialog(
                                    fragment,
                                    "NOT_SPM_QR_DIALOG",
                                    fragment.getString(2131951897),
                                    fragment.getString(2131951898),
                                    fragment.getString(2131951684))
                            }
                            else -> {
                                val spm = it.second
                                // Even with a matching code, a null payload or one that this check
                                // accepts ends in the not-SPM dialog rather than a hand-off.
                                if (spm != null && !AesSivKeyManager.`INotificationSideChannel$Default`(spm)) {
                                    val result = ScanState(it.first, spm)
                                    // Weak references stop the hand-off from keeping the
                                    // navigation controller and activity alive.
                                    val navController = WeakReference(NavHostFragment.findNavController(fragment))
                                    val activity = WeakReference(fragment.requireActivity())
                                    it.third.cancel(navController, activity, result, ScanResultCallback(fragment))
                                } else {
                                    ScanFragment.showDialog(
                                        fragment,
                                        "NOT_SPM_QR_DIALOG",
                                        fragment.getString(2131951897),
                                        fragment.getString(2131951898),
                                        fragment.getString(2131951684))
                                }
                            }
                        }
                        // Runs after every non-null outcome, including the -2 and -1 dialogs, so
                        // the scope does not handle later scans.
                        scope.cancel()
                    }
                }
            }
        } else if (isCancel == null && barcodeList == null) {
            // Both parts null: nothing is stopped or shown.
            arrayOf<Any?>("QrCodeImageAnalyzer.OnBarcodeDetected", "INITIAL STATE")
        } else {
            (ScanFragment.getViewModel(fragment).scannerHolder.get() as BarcodeScanner).stop()
        }
    }
}
