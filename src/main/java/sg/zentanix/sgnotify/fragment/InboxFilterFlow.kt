/*
 * Wraps an upstream flow so its collectors receive only values above 50.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InboxFilterFlow(
    private val upstream: Flow<Int>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Upstream is collected anew on each call.
        upstream.collect(InboxFilterCollector(collector))
    }
}
