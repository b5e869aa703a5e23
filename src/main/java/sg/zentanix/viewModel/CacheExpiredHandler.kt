/*
 * Handles uncaught coroutine failures during the cached-data load. For a CacheExpiredException it
 * deletes the stored person record and cancels the scheduled worker. Every failure is then logged
 * at debug level, with the handler's tag.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import sg.zentanix.exception.CacheExpiredException
import timber.log.Timber
import androidx.lifecycle.viewModelScope

class CacheExpiredHandler(
    private val viewModel: MyInfoMainFragmentViewModel,
    private val tag: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // Only the expired-cache case clears state: it removes the row with id personDataId on the
        // IO dispatcher and cancels work tagged "MyInfoWorker". Other exceptions are only logged,
        // and viewState is not changed.
        if (throwable is CacheExpiredException) {
            viewModel.viewModelScope.launch(viewModel.myInfoRepository.io()) {
                viewModel.secureDb.removePersonData(viewModel.personDataId)
            }
            viewModel.workScheduler.cancelAllWorkByTag("MyInfoWorker")
        }

        Timber.d(
            throwable,
            "Debug -- %s error occurred, exception message -- %s",
            tag,
            "Person decrypt/parse fail -- ${throwable.message}"
        )
    }
}
