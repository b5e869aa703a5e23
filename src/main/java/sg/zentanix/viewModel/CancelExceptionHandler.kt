/*
 * Catches coroutine failures that nothing else handled, reports them, then passes the view model a
 * fixed error pair so it can react.
 */
package sg.zentanix.viewModel

import auth.ContextElementBase
import auth.ErrorTracker
import auth.ExecutionContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 调取api 抛出异常的用于处理异常的对象，如果一个异常没有别的地方catch到，那就会由这个handle去处理
 * 上报错误后交给 ViewModel 按错误码处理
 */
class CancelExceptionHandler(key: CoroutineExceptionHandler.Key, private val tag: String, private val model: DSOnboardingProcessViewModel) : ContextElementBase(key), CoroutineExceptionHandler {

    override fun handleException(context: ExecutionContext, exception: Throwable) {
        // The report text joins the exception's simple class name and its message with a dash, and
        // a null message prints as null.
        ErrorTracker.errorDsobCertDlApiFailed("${exception.javaClass.simpleName} - ${exception.message}", exception, tag)
        model.handleError(-21, "821-C100")
    }
}
