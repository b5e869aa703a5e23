package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the analyzer's state into a [StateCollector] bound to the given host and scope.
 */
internal suspend fun collectState(analyzer: BarcodeAnalyzer, host: QrScanHost, scope: CoroutineScope) {
    val flow: Flow<*> = analyzer.state
    // Suspends until the flow completes; each value reaches the collector.
    flow.collect(StateCollector(host, scope))
}
