package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import o.Logger2
import o.ViewModelScopes
import sg.zentanix.exception.CacheExpiredException

class CacheExpiredHandler(
    private val viewModel: MyInfoMainFragmentViewModel,
    private val tag: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        if (throwable is CacheExpiredException) {
            ViewModelScopes.scopeOf(viewModel).launch(viewModel.myInfoRepository.io()) {
                viewModel.secureDb.deletePersonData(viewModel.personDataId)
            }
            viewModel.workScheduler.cancelWork("MyInfoWorker")
        }

        Logger2.shared.debug(
            throwable,
            "Debug -- %s error occurred, exception message -- %s",
            tag,
            "Person decrypt/parse fail -- ${throwable.message}"
        )
    }
}
