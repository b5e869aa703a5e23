/*
 * Ties three flows to the controller's scope when it starts: registrar updates go to a collector,
 * values from read are applied on the main thread, and trackedValue goes to its own collector.
 * read and trackedValue must be set before onStart.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class SessionController : ScopedController(), MultiFactorInfo.Listener {
    @JvmField
    var registrar: AnalyticsConnectorRegistrar? = null

    // Starts collecting the registrar updates and both state flows in this controller's scope.
    override fun onStart() {
        // catch comes before onEach, so it handles only errors from observe(), not from the
        // collector.
        registrar?.let {
            it.observe()
                .catch(`SessionController$RegistrarErrorHandler`(null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                .onEach(`SessionController$RegistrarCollector`(this, null) as suspend (Any?) -> Unit)
                .launchIn(scope())
        }
        // This throws a NullPointerException if read was not set. Its catch comes after onEach, so
        // it covers failures in the main-thread applier too.
        read!!
            .onEach { value ->
                // Each new value is handled on the main thread.
                withContext(
                    Dispatchers.Main,
                    `SessionController$ReadValueApplier`(this, value, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            .catch(`SessionController$ReadErrorHandler`(null) as suspend FlowCollector<Int>.(Throwable) -> Unit)
            .launchIn(scope())
        // With no catch here, an error from this flow or its collector goes to scope().
        trackedValue!!
            .onEach(`SessionController$TrackedValueCollector`(this, null) as suspend (Int) -> Unit)
            .launchIn(scope())
    }
}
