package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// Suspends until the model's flow emits its first non-null value and returns it.
internal class AwaitFirstValue (
    private val model: InitializationActivityViewModel
) {

    suspend fun invoke(scope: CoroutineScope): Any? {
        // Nulls are skipped; first throws NoSuchElementException if the flow completes without
        // one.
        val flow = model.appUpdateSubject.filterNotNull()
        return flow.first()
    }

}
