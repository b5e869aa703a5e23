/*
 * Runs the QR scan observer with the analyzer and local file loader whenever the view lifecycle is
 * at least minActiveState.
 */
package sg.zentanix.fragment

import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import o.QrAnalyzer

internal suspend fun QrScanCameraXFragment.observeQrScan(
    `$this_launchAndRepeatWithViewLifecycle`: Fragment,
    minActiveState: Lifecycle.State,
    analyzer: QrAnalyzer,
) {
    // repeatOnLifecycle cancels the block below that state and restarts it on return.
    `$this_launchAndRepeatWithViewLifecycle`.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
        initQrScanObserverAnalyze(analyzer, localFileLoader)
    }
}
