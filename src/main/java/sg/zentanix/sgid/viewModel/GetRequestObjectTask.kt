/*
 * Wraps one request-object fetch as a suspend function that can be launched in a coroutine scope,
 * handing the view model's transactionUtil the stored requestId and two callbacks.
 */
package sg.zentanix.sgid.viewModel

import kotlinx.coroutines.CoroutineScope

class GetRequestObjectTask(private val viewModel: SgidRequestFragmentViewModel, private val requestId: String) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Both callbacks get the view model, but only RequestObjectCallback also gets requestId.
    viewModel.transactionUtil.fetchRequestObject(requestId, RequestObjectCallback(viewModel, requestId), ErrorCallback(viewModel))
  }
}
