package sg.zentanix.viewModel

import android.security.keystore.KeyExpiredException
import common.ErrorReporter
import common.ViewModelScopes
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import sg.zentanix.service.NdiRequestAssertionInterceptor

class ResetExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ResetAppFragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        when (exception) {
            is KeyExpiredException -> {
                ViewModelScopes.scopeOf(viewModel).launch(viewModel.dispatchers.dispatcher()) {
                    ResetAppFragmentViewModel.reset(viewModel, false)
                }
            }
            is NdiRequestAssertionInterceptor.TokenHttpException -> {
                ResetAppFragmentViewModel.handleDeactivationError(viewModel, exception.httpCode, null)
            }
            is NdiRequestAssertionInterceptor.TokenUuidException -> {
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
                ViewModelScopes.scopeOf(viewModel).launch(viewModel.dispatchers.dispatcher()) {
                    ResetAppFragmentViewModel.reset(viewModel, false)
                }
            }
            else -> {
                ViewModelScopes.scopeOf(viewModel).launch(viewModel.dispatchers.dispatcher()) {
                    ResetAppFragmentViewModel.reset(viewModel, false)
                }
            }
        }
    }
}
