/*
 * Replaces an error in a flow with a default value: invoke gets the downstream collector, the
 * caught throwable and a continuation, stores the first two in a fresh instance, and runs
 * invokeSuspend. invokeSuspend emits a single new UpdateMaintenanceObject to that collector in
 * place of the failure. The label field records whether the emit has started, so a resume after
 * suspension goes straight to completion.
 */
package sg.zentanix.appstore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import o.ElementOrder
import o.approximateElementCount
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.isCompatible
import o.putObject
import sg.zentanix.model.UpdateMaintenanceObject

// Catch handler of the update check: on error it emits an empty UpdateMaintenanceObject instead.
internal class CheckMaintenanceStoreUpdateCatch(count: approximateElementCount<UpdateMaintenanceObject?>) : fromBytes(3, count), putObject {
    private var collector: FlowCollector<UpdateMaintenanceObject?>? =
        null
    private var cause: Throwable? = null
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val compatible: isCompatible = isCompatible.COROUTINE_SUSPENDED
        // Label 0 is the first run, label 1 is the resume after emitAll suspended, and any other
        // value is rejected.
        when (label) {
            0 -> {
                if (result is edgeValueOrDefault_internal.cancelAll) {
                    throw result.cancel
                }
                val collector = collector!!
                val e = cause
                // The error message is built but not used
                StringBuilder().append("Error caught!! ").append(e).toString()
                val flow = flowOf(UpdateMaintenanceObject())
                // The collector field is cleared and label set to 1 before emitAll, so a resume
                // enters branch 1 and does not emit a second time.
                this.collector = null
                label = 1
                // If emitAll suspends, the suspension marker goes back to the caller; otherwise
                // the ElementOrder value is returned at once.
                if (collector.emitAll(flow, this) == compatible)
                    return compatible
                return ElementOrder.`INotificationSideChannel$Default`
            }

            1 -> {
                if (result is edgeValueOrDefault_internal.cancelAll) {
                    throw result.cancel
                }
                return ElementOrder.`INotificationSideChannel$Default`
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val `$this$create` = CheckMaintenanceStoreUpdateCatch(p3 as approximateElementCount<UpdateMaintenanceObject?>)
        `$this$create`.collector = p1 as FlowCollector<UpdateMaintenanceObject?>?
        `$this$create`.cause = p2 as Throwable?
        return `$this$create`.invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)
    }
}
