/*
 * Flow wrapper whose collect runs the source flow into a SpecialMessageMapCollector, so the given
 * collector receives list-item values; nothing runs until collect is called.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.JJ
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCompact

class SpecialMessageMapFlow(
    private val flow: Flow<JJ<InboxMessageCompact>>
) : Flow<JJ<InboxListBaseItem>> {
    override suspend fun collect(collector: FlowCollector<JJ<InboxListBaseItem>>) {
        flow.collect(SpecialMessageMapCollector(collector))
    }
}
