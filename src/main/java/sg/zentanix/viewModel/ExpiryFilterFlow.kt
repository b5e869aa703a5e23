/*
 * Wraps a flow of home-screen responses so each one passes through ExpiryFilterCollector, which
 * forwards a response only when its expiry timestamp differs from the view model's cached one.
 */
package sg.zentanix.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sg.zentanix.core.model.MyInfoHomeScreenResponse

internal class ExpiryFilterFlow(
    private val upstream: Flow<MyInfoHomeScreenResponse>,
    private val viewModel: MyInfoCategoryFragmentViewModel
) : Flow<MyInfoHomeScreenResponse> {
    override suspend fun collect(collector: FlowCollector<MyInfoHomeScreenResponse>) {
        upstream.collect(ExpiryFilterCollector(collector, viewModel))
    }
}
