/*
 * Coroutine exception handler that reports an uncaught failure through ErrorReporter with the tag,
 * then calls the view model's handleError with -21 and 821-B999.
 */
package sg.zentanix.viewModel

import common.ErrorReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 调取api 抛出异常的用于处理异常的对象，如果这个exception没有别的地方catch到，那就会由这个ExceptionHandler去处理

 * 上报错误后交给 ViewModel 按错误码处理
 */
class ReadExceptionHandler(key: CoroutineExceptionHandler.Key, private val tag: String, private val model: DSOnboardingProcessViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null message shows up as the text null in the report.
        ErrorReporter.errorDsobRegRefApiFailed(exception.javaClass.simpleName + " - " + exception.message, exception, tag)
        model.handleError(-21, "821-B999")
    }
}
