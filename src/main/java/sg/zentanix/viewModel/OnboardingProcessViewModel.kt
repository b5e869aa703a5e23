package sg.zentanix.viewModel

import android.app.Application
import auth.ClassResolver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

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
