/*
 * Flow collector that turns each DataState holding a compact inbox message into a DataState
 * holding a list item, built with a localized context from the view model's app, and passes it to
 * the downstream collector.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector

import common.DataState
import common.DataStateUtil
import common.LocaleUtils

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCompact
import sg.zentanix.sgnotify.utility.InboxUtil

class MappedMessageStreamCollector(private val collector: FlowCollector<DataState<InboxListBaseItem>>, private val viewModel: InboxFragmentViewModel) : FlowCollector<DataState<InboxMessageCompact>> {
    override suspend fun emit(value: DataState<InboxMessageCompact>) {
        collector.emit(DataStateUtil.mapDataState(value) { compact ->
            val cat = compact.category
            InboxUtil.toListItem(compact, LocaleUtils.localizedContext(viewModel.app))
        })
    }
}
