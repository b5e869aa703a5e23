package sg.zentanix.viewModel

import kotlinx.coroutines.flow.FlowCollector
import o.MyInfoCacheStore
import sg.zentanix.core.model.MyInfoHomeScreenResponse

// Only emits the response if its expiry timestamp is not the same as the current cached one.
internal class ExpiryFilterCollector<T>(
    private val collector: FlowCollector<MyInfoHomeScreenResponse>,
    private val viewModel: MyInfoCategoryFragmentViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if upstream emits anything other than a
        // MyInfoHomeScreenResponse.
        val response = value as MyInfoHomeScreenResponse
        // The cache is read on every emit, so each value is compared with whatever is cached at
        // that moment.
        if (!MyInfoCacheStore.isSameTimestamp(
                response.expirytimestamp,
                MyInfoCategoryFragmentViewModel.getCache(viewModel).expiryTimestamp
            )
        ) {
            collector.emit(response)
        }
    }
}
