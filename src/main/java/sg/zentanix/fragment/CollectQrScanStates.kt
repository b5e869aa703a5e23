/*
 * Reacts to each barcode detection state emitted by the fragment's analyzer. A state carrying
 * detected content resets the view model's barcode state, vibrates and passes the content to
 * AppLinkLauncher.validate. The result then either opens an error dialog or hands navigation to
 * the matched handler's execute. States without usable content are logged, and only the all-null
 * initial state leaves the barcode state untouched. The first usable content also cancels the
 * calling scope, so a single scan is handled per collection.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import sg.zentanix.sp.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import common.AlertDialogResult
import common.AppLinkLauncher
import common.QrCodeImageAnalyzer
import common.VibratorUtils

/**
 * Collects the barcode detection states of [analyzer] and handles the scanned content.
 */
internal suspend fun CoroutineScope.collectQrScanStates(
    analyzer: QrCodeImageAnalyzer,
    fragment: QrScanCameraXFragment
) {
    // Each state is a pair of a nullable detected flag and nullable content, so both are checked
    // before use.
    analyzer.barcodeResults().collect { state ->
        val hasBarCodeDetected: Boolean? = state.first
        val barCodeContent = state.second

        // The scope is cancelled once a detected, non-empty content arrives. This
        // emission is still handled in full, and collection stops at its next suspension.
        Timber.d("Debug -- %s (info) -- %s", "QrCodeImageAnalyzer.OnBarcodeDetected", "state = $state")

        // We can terminate the instance
        if (hasBarCodeDetected == true && !barCodeContent.isNullOrEmpty()) this@collectQrScanStates.cancel()

        // Usable content needs the flag to be exactly true and the content non-empty; a false or
        // null flag, or content of "" or null, goes to the reset branch below.
        if (
            hasBarCodeDetected == true
            && !barCodeContent.isNullOrEmpty()
        ) {
            Timber.d(
                "Debug -- %s (info) -- %s",
                "QrCodeImageAnalyzer.OnBarcodeDetected",
                "BAR CODE DETECTED = $barCodeContent"
            )
            // Reset
            fragment.viewModel.barcodeState().reset()
            // Vibrate to show that barcode is detected
            fragment.vibrator?.let { vibrator ->
                VibratorUtils.vibrate(
                    vibrator,
                    longArrayOf(0L, 200L),
                    -1
                )
            }

            Timber.d(
                "Debug -- %s (info) -- %s",
                "QrCodeImageAnalyzer.OnBarcodeDetected",
                "validators = ${fragment.viewModel.appLinkValidators().size}"
            )

            // The result is null or a triple: an Int code, a handler that can execute the link,
            // and an optional text that is also checked.
            val validateResult = AppLinkLauncher.validate(
                appLinkValidators = fragment.viewModel.appLinkValidators(),
                uriString = barCodeContent
            )

            // A null result and the -1 code below both show the same dialog, tagged
            // NOT_SPM_QR_DIALOG, with only default string resources.
            if (validateResult == null) {
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "QrCodeImageAnalyzer.OnBarcodeDetected",
                    "validateResult = null"
                )
                // If the validateResult is null, we cater here
                val title = fragment.getString(R.string.ndi_show_qr_dialog_snow_error_title)

                val message = fragment.getString(
                    R.string.ndi_show_qr_error_dialog_message
                )

                val positiveButtonText = fragment.getString(
                    R.string.ndi_show_qr_error_dialog_positive_button
                )

                fragment.showQrCodeErrorDialog(
                    tag = "NOT_SPM_QR_DIALOG",
                    title = title,
                    message = message,
                    positiveButtonText = positiveButtonText
                )
            } else {

                when (validateResult.first) {

                    -2 -> {
                        // Only the -2 code uses its own dialog tag, and it prefers the result's
                        // third value as the title, falling back to the default title when that is
                        // null.
                        val title =
                            validateResult.third ?: fragment.getString(R.string.ndi_show_qr_dialog_snow_error_title)

                        val message = fragment.getString(
                            R.string.ndi_show_qr_error_dialog_message
                        )

                        val positiveButtonText = fragment.getString(
                            R.string.ndi_show_qr_error_dialog_positive_button
                        )

                        fragment.showQrCodeErrorDialog(
                            tag = "INVALID_SPM_QR_DIALOG",
                            title = title,
                            message = message,
                            positiveButtonText = positiveButtonText
                        )

                    }

                    -1 -> {
                        val title = fragment.getString(R.string.ndi_show_qr_dialog_snow_error_title)

                        val message = fragment.getString(
                            R.string.ndi_show_qr_error_dialog_message
                        )

                        val positiveButtonText = fragment.getString(
                            R.string.ndi_show_qr_error_dialog_positive_button
                        )

                        fragment.showQrCodeErrorDialog(
                            tag = "NOT_SPM_QR_DIALOG",
                            title = title,
                            message = message,
                            positiveButtonText = positiveButtonText
                        )
                    }

                    else -> {
                        // For any other code the third value must be non-blank; null, "" or
                        // whitespace falls through to the default NOT_SPM_QR_DIALOG dialog.
                        val third = validateResult.third
                        if (
                            !third.isNullOrBlank()
                        ) {

                            val dataState = Pair(
                                validateResult.first,
                                third
                            )

                            // This call back handles any errors
                            var hasErrorCallback = false

                            // The handler receives weak references to the navigation controller
                            // and the activity, plus the code paired with the non-blank text.
                            validateResult.second.execute(
                                fragmentNavigation = WeakReference(
                                    NavHostFragment.findNavController(fragment)
                                ),
                                activity = WeakReference(fragment.requireActivity()),
                                data = dataState
                            ) { message: String?, title: String?, positiveButtonText: String? ->
                                // Cater for any errors
                                hasErrorCallback = true

                                // Each null argument passed to the error callback is replaced by
                                // the matching default string resource before the dialog is shown.
                                val titleString = title
                                    ?: fragment.getString(R.string.ndi_show_qr_dialog_snow_error_title)

                                val messageString = message
                                    ?: fragment
                                        .getString(R.string.ndi_show_qr_error_dialog_message)

                                val positiveButtonTextString = positiveButtonText
                                    ?: fragment
                                        .getString(R.string.ndi_show_qr_error_dialog_positive_button)

                                fragment.showQrCodeErrorDialog(
                                    tag = "NOT_SPM_QR_DIALOG",
                                    title = titleString,
                                    message = messageString,
                                    positiveButtonText = positiveButtonTextString
                                )
                            }

                            // For other result types, show the error dialog unless an error was already reported
                            when (dataState.first) {
                                // The flag is read right after execute returns, so only a callback
                                // made during execute suppresses the fallback. Codes 1, 3, 4 and 5
                                // never get the fallback dialog, while a code such as 2 gets it if
                                // execute did not call back.
                                1, 3, 4, 5 -> {
                                    // no action needed
                                }
                                else -> {
                                    if (!hasErrorCallback) {
                                        AlertDialogResult.getErrorDialog(
                                            fragment.requireActivity(),
                                            NavHostFragment.findNavController(fragment)
                                        )
                                    }
                                }
                            }

                        } else {
                            val title = fragment.getString(R.string.ndi_show_qr_dialog_snow_error_title)

                            val message = fragment.getString(
                                R.string.ndi_show_qr_error_dialog_message
                            )

                            val positiveButtonText = fragment.getString(
                                R.string.ndi_show_qr_error_dialog_positive_button
                            )

                            fragment.showQrCodeErrorDialog(
                                tag = "NOT_SPM_QR_DIALOG",
                                title = title,
                                message = message,
                                positiveButtonText = positiveButtonText
                            )
                        }
                    }
                }
            }
        } else {
            // reset state
            if (
                hasBarCodeDetected == null
                && barCodeContent == null
            ) {
                // Both values null is the initial state: it is only logged, and the barcode state
                // is not reset.
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "QrCodeImageAnalyzer.OnBarcodeDetected",
                    "INITIAL STATE"
                )
            } else {
                // Any mixed state, such as (false, null) or (true, ""), resets the barcode state.
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "QrCodeImageAnalyzer.OnBarcodeDetected",
                    "UNKNOWN STATE"
                )
                // This helps to reset to initial state
                fragment.viewModel.barcodeState().reset()
            }
        }
    }
}
