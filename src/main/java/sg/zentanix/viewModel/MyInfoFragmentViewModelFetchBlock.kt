package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyInfoFragmentViewModelFetchBlock(
    private val model: MyInfoFragmentViewModel,
    private val i: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * If load throws, the exception propagates and the main-thread block never runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.repositoryProvider.repository().load()
        // Continue on the main thread once the repository call has completed
        withContext(Dispatchers.Main, MyInfoFragmentViewModelFetchMainBlock(model, i))
    }
}
