/*
 * Combines an UpdateMaintenanceObject and a Boolean into a nodeOrder. invoke casts its first two
 * arguments into the obj and flag fields of a fresh instance built with the third argument. It
 * then runs invokeSuspend, which returns the nodeOrder without suspending.
 */
package sg.zentanix.appstore

import o.ElementOrder
import o.approximateElementCount
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.isCompatible
import o.nodeOrder
import o.putObject
import sg.zentanix.model.UpdateMaintenanceObject

// Pairs the maintenance object with the given flag.
internal class CheckMaintenanceStoreUpdateFlow(count: approximateElementCount<nodeOrder<UpdateMaintenanceObject?, Boolean>?>) : fromBytes(3, count), putObject {
    private var obj: UpdateMaintenanceObject? = null
    private var flag = false
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val compatible: Any? = isCompatible.COROUTINE_SUSPENDED
        // Only label 0 is valid, since this body never suspends and never advances label.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            // A cancelAll result has its cancel throwable rethrown before anything is built.
            if (result is edgeValueOrDefault_internal.cancelAll) {
                throw result.cancel
            } else {
                return nodeOrder(obj, flag)
            }
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val `$this$create` = CheckMaintenanceStoreUpdateFlow(p3 as approximateElementCount<nodeOrder<UpdateMaintenanceObject?, Boolean>?>)
        `$this$create`.obj = p1 as UpdateMaintenanceObject?
        `$this$create`.flag = p2 as Boolean
        return `$this$create`.invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)
    }
}
