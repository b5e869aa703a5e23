/*
 * Coroutine exception handler that logs each failure under the given tag and then calls onFailure.
 * When the failure is a CacheExpiredException, it first launches onCacheExpired for the same index
 * on IO and passes "MyInfoWorker" to the model's workManager.cancelAll.
 */
package sg.zentanix.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.zentanix.exception.CacheExpiredException
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MyInfoExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: MyInfoFragmentViewModel, private val tag: String, private val onFailure: () -> Unit, private val index: Int):
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is CacheExpiredException){
                // An expired cache restarts the work on IO and cancels the queued worker
                model.viewModelScope.launch(Dispatchers.IO) { onCacheExpired(model, index) }
                model.workManager.cancelAll("MyInfoWorker")
            }

            // A null exception message is printed as "null" after the fixed prefix.
            Timber.d(exception, "Debug -- %s error occurred, exception message -- %s", tag, "Person decrypt/parse fail -- "+exception.message)

            // The relaunch above is only scheduled, so onFailure may run before onCacheExpired
            // does.
            onFailure()
        }
    }
