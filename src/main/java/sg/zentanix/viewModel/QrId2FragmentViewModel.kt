/*
 * Turns a failure in QrId2FragmentViewModel's coroutines into a debug log, an optional analytics
 * event and a numeric state pushed to the model through updateState. HTTP errors and other
 * failures both log a "feature_error" event and end in state -3. A NoNetworkException skips the
 * event and ends in -6. Only the non-HTTP branches call onRequestFailed first.
 */
package sg.zentanix.viewModel

import java.util.ArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineExceptionHandler
import o.writeMessageSetExtension
import retrofit2.HttpException
import sg.zentanix.exception.NoNetworkException
import timber.log.Timber

class QrId2FragmentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: QrId2FragmentViewModel,
    private val tag: String?
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(coroutineContext: CoroutineContext, e: Throwable) {
        if (e is HttpException) {
            val analytics = QrId2FragmentViewModel.getAnalytics(model)
            val context = model.context
            val code = e.code()
            // The code and message are joined as "code - message", e.g. 404 and "Not Found" give
            // "404 - Not Found", as the last format argument.
            val errorMessage = e.message()
            writeMessageSetExtension.INotificationSideChannel(
                analytics,
                "feature_error",
                "error",
                context.getString(2131951795, "sg_verify_authorise_v2", "$code - $errorMessage")
            )
            Timber.d(e, "Debug -- %s (warning) -- %s", tag, e.message())
            QrId2FragmentViewModel.updateState(model, -3)
        } else if (e is NoNetworkException) {
            QrId2FragmentViewModel.onRequestFailed(model)
            Timber.d(e, "Debug -- %s (warning) -- %s", tag, e.message)
            QrId2FragmentViewModel.updateState(model, -6)
        } else {
            QrId2FragmentViewModel.onRequestFailed(model)
            Timber.d(e, "Debug -- %s (warning) -- %s", tag, e.message)
            val analytics = QrId2FragmentViewModel.getAnalytics(model)
            val context = model.context
            val message = e.message
            writeMessageSetExtension.INotificationSideChannel(
                analytics,
                "feature_error",
                "error",
                context.getString(2131951795, "sg_verify_authorise_v2", message)
            )
            QrId2FragmentViewModel.updateState(model, -3)
        }
    }
}

/**
 * Each call returns a new ArrayList, so no caller shares a list with another.
 */
internal object EmptyListFactory : Lambda<List<Any>>(0), () -> List<Any> {
    override fun invoke(): List<Any> {
        return ArrayList()
    }
}
