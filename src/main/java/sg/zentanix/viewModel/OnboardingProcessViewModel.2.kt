/*
 * Checks a PIN entered during onboarding against a six-digit format and passes it to
 * NdiConfiguration.asBinder, stopping with an error code if either check fails. If both succeed,
 * the PIN is stored, a success key is set, and the flow moves to one of two steps. The next step
 * depends on whether a saved PIN is found.
 */
package sg.zentanix.viewModel

import android.app.Application
import common.ErrorLogger
import common.ndiAccountEid
import kotlinx.coroutines.coroutineScope
import o.AutoValue_CrashlyticsReport_FilesPayload

class OnboardingProcessViewModel(private val mApplication: Application):
    ndiBankNavController() {
    /**
     * Create 6 digits pin
     */
    override suspend fun ndiAccountBankSdkInit(
        teePin: String,
        tokenSerial: String
    ) {
        coroutineScope {
            // The anchored pattern accepts exactly six digits, so "123456" matches while "12345"
            // or "1234567" does not.
            val is6digits = Regex("^\\d{6}\$").matches(teePin)
            if (!is6digits) {
                AutoValue_CrashlyticsReport_FilesPayload.cancelAll.cancel(
                    "Debug -- %s error occurred, exception message -- %s",
                    tokenSerial,
                    "tokenSerial ($tokenSerial) did not fit the right format of 6 digits"
                )
                ErrorLogger.errorNdiObCreatePin(
                    onboardingDate = null,
                    tokenSerial = tokenSerial,
                    message = "wrong format",
                    logCrashlytics = true,
                )
                ndiAppBadgeSdkUnregisterBadge()
                // Each failure branch sets its own code pair and returns, so no later step runs.
                setWriteError(-121, "P933", true)
                return@coroutineScope
            }
            val ndiSecurity = NdiConfiguration.asBinder
            val setNewPinResult = ndiSecurity.INotificationSideChannel(mApplication, teePin, false)
            // A false result takes the second failure branch, with codes -402 and "T971".
            if (!setNewPinResult) {
                ErrorLogger.errorNdiObSetTeePinFailed(
                    message = "NdiSecurity setNewPin Failed",
                    onboardingDate = null,
                    tokenSerial = tokenSerial,
                    logCrashlytics = true,
                )
                ndiAppBadgeSdkUnregisterBadge()
                setWriteError(-402, "T971", true)
                return@coroutineScope
            }
            // This runs only after both checks pass, so a rejected PIN never reaches updateTeePin.
            updateTeePin(teePin)
            setTop("ob_create_pin_success")

            val teePinSavedInPref = ndiAccountEid.isTeePinSaved(mApplication)
            // If isTeePinSaved reports no saved PIN, step 122 is chosen; otherwise step 121.
            if (!teePinSavedInPref) updateStep(122, true) else updateStep(121, true)
        }
    }
}
