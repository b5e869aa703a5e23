// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.activity

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import o.NotificationIntents

/**
 * Suspend lambda over a CoroutineScope that captures two strings and the activity; create makes a
 * fresh copy for each run.
 */
internal class CancelNotificationCoroutine(
    private val firstValue: String,
    private val secondValue: String,
    private val activity: InitializationActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * With no suspension points, it returns the createIntent value directly as the coroutine's
     * result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in on resume before any work.
        result.getOrThrow()
        return NotificationIntents.createIntent(firstValue, secondValue, activity.application)
    }

    /**
     * The value argument is ignored; only the captured fields are copied.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CancelNotificationCoroutine(firstValue, secondValue, activity, completion as Continuation<Any?>)

    /**
     * Runs the body at once on a fresh copy, starting with a Unit success.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as CancelNotificationCoroutine).invokeSuspend(Result.success(Unit))
}
