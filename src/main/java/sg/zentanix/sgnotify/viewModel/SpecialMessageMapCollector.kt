/*
 * Collector adapter that passes each received value to its e method with a new
 * SpecialMessageItemMapper and emits the result to the wrapped collector.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector
import o.JJ
import o.e
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCompact

class SpecialMessageMapCollector(
    private val collector: FlowCollector<JJ<InboxListBaseItem>>
) : FlowCollector<JJ<InboxMessageCompact>> {
    override suspend fun emit(value: JJ<InboxMessageCompact>) {
        collector.emit(value.e(SpecialMessageItemMapper()))
    }
}
