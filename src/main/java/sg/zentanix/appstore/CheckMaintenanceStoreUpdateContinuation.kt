/*
 * Keeps the state of a paused call to AppGalleryFeatureImpl.cancel: the result delivered on resume
 * and a label. Resuming stores the result, flags the label and calls that function again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.appstore

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CheckMaintenanceStoreUpdateContinuation(
    private val outer: AppGalleryFeatureImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed
        label = label or Int.MIN_VALUE
        return AppGalleryFeatureImpl.cancel(outer, this)
    }
}
