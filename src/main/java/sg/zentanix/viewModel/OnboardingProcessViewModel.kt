package sg.zentanix.viewModel

import android.app.Application
import o.ReflectionCache as ClassResolver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import common.ErrorLogger
import common.ndiAccountEid
import kotlinx.coroutines.coroutineScope

/**
 * Logs a failed onboarding coroutine, cancels the model's work and reports error T810.
 */
class OnboardingErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val source: String,
    private val model: OnboardingProcessViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message is logged as "Other Error: null".
        Timber.d(
            "Debug -- %s error occurred, exception message -- %s",
            source,
            "Other Error: ${exception.message}"
        )
        // Work is cancelled before T810 is reported, the same order and arguments the certificate
        // handler uses.
        OnboardingProcessViewModel.cancelJobs(model)
        OnboardingProcessViewModel.notifyDefault(model, -401, "T810", true)
    }
}

/**
 * Logs a failed onboarding coroutine, hands the certificate alias to a reflectively
 * resolved helper, cancels the model's work and reports error T899.
 */
class OnboardingCertificateErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val source: String,
    private val model: OnboardingProcessViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            "Debug -- %s error occurred, exception message -- %s",
            source,
            "Other Error: ${exception.message}"
        )
        // get(null) reads a static field, and that value is the receiver that cancelAll is invoked
        // on below.
        val helper = (ClassResolver.resolve(43466.toChar(), 16, 19) as Class<*>)
            .getField("asBinder").get(null)
        val application: Application = model.getApplication()
        // If the helper call throws, its cause is rethrown here, so the jobs are not cancelled and
        // T899 is never reported.
        try {
            (ClassResolver.resolve(43466.toChar(), 16, 19) as Class<*>)
                .getMethod("cancelAll", Application::class.java, String::class.java)
                .invoke(helper, application, "authCertAlias")
        } catch (e: Throwable) {
            // Surface the helper's own failure instead of the reflection wrapper
            throw e.cause ?: e
        }
        OnboardingProcessViewModel.cancelJobs(model)
        OnboardingProcessViewModel.notifyDefault(model, -401, "T899", true)
    }
}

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
            // Whole string must be exactly six ASCII digits; empty, longer or non-digit pins fail
            // and never reach the security layer.
            val is6digits = Regex("^\\d{6}\$").matches(teePin)
            if (!is6digits) {
                Timber.d(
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
                // Each failure path unregisters the badge before setting its error code and
                // returning early.
                ndiAppBadgeSdkUnregisterBadge()
                setWriteError(-121, "P933", true)
                return@coroutineScope
            }
            val ndiSecurity = NdiConfiguration.asBinder
            val setNewPinResult = ndiSecurity.INotificationSideChannel(mApplication, teePin, false)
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
            // Runs only after the security call reports success, so a failed set never records the
            // pin.
            updateTeePin(teePin)
            setTop("ob_create_pin_success")

            val teePinSavedInPref = ndiAccountEid.isTeePinSaved(mApplication)
            // Step 122 when the pin is not yet saved in preferences, otherwise 121.
            if (!teePinSavedInPref) updateStep(122, true) else updateStep(121, true)
        }
    }
}
