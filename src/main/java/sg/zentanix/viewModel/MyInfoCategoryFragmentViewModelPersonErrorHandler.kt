/*
 * Acts as the coroutine exception handler for person data loading, using the view model's scope,
 * dispatchers and work manager to recover from an expired cache before handing control back to the
 * caller.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import common.Debug
import common.launch
import sg.zentanix.exception.CacheExpiredException
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * count is only forwarded to the expired-cache task, together with a null third argument.
 */
class MyInfoCategoryFragmentViewModelPersonErrorHandler(
   key: CoroutineExceptionHandler.Key,
   private val model: MyInfoCategoryFragmentViewModel, private val text: String,
   private val action: () -> Unit, private val count: Int) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // An expired cache starts the cache task and cancels the MyInfo worker; every failure is then logged and the action runs.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is CacheExpiredException) {
            Debug.scopeOf(model).launch(
                MyInfoCategoryFragmentViewModel.dispatchers(model).dispatcher(),
                block = MyInfoCategoryFragmentViewModelExpiredCacheTask(model, count, null)
            )
            MyInfoCategoryFragmentViewModel.workManager(model).cancelWork("MyInfoWorker")
        }
        // The second format argument prefixes the exception message, which prints as "null" when
        // the exception has none.
        Timber.e(
            exception,
            "Debug -- %s error occurred, exception message -- %s",
            text,
            "Person decrypt/parse fail -- ${exception.message}"
        )
        // Runs for every exception type, after logging and after any cache recovery has been
        // launched.
        action()
    }
}
