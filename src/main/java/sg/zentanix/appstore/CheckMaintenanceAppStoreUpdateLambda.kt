/*
 * Runs as a two-argument suspend block that takes a pair of an update-maintenance object and a
 * Boolean, wraps them in a MaintenanceAppUpdateSubject and emits it on the outer feature's
 * notification flow. invoke builds a fresh instance through create, which holds the argument, then
 * runs invokeSuspend once with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.appstore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.UpdateMaintenanceObject

internal class CheckMaintenanceAppStoreUpdateLambda(
    private val outer: AppGalleryFeatureImpl,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion,
), Function2<Any?, Any?, Any?> {
    private var value: Any? = null
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // label never changes from 0, so the body runs in one pass without suspending.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        // The pair comes only from create.
        val request = value as Pair<*, *>
        val enabled = request.second as Boolean
        // A missing flow throws before the subject is built or emitted.
        val flow = outer.appUpdateNotificationMaintenanceCheckSubject ?: throw NullPointerException()
        val subject = MaintenanceAppUpdateSubject(request.first as UpdateMaintenanceObject, true, false, enabled)
        flow.tryEmit(subject)
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as CheckMaintenanceAppStoreUpdateLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = CheckMaintenanceAppStoreUpdateLambda(outer, completion as Continuation<Any?>)
        copy.value = value
        return copy as Continuation<Unit>
    }
}
