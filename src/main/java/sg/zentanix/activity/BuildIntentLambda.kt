// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.activity

import android.app.Application
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import o.NotificationIntents

/**
 * Coroutine body that resolves to an Intent built from packageName and permission. The 2 passed to
 * the base matches the two arguments of invoke.
 */
internal class BuildIntentLambda internal constructor(
    private val packageName: String,
    private val permission: String,
    private val activity: QrInitializationActivity,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result carries the exception to rethrow
        result.getOrThrow()
        val application: Application = activity.application
        val intent: Intent = NotificationIntents.createIntent(packageName, permission, application)
        return intent
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // Each call runs on a fresh copy from create. Unit is the starting result and is not a
        // failure, so no rethrow happens.
        return (create(scope, continuation) as BuildIntentLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Ignores value and copies only the captured fields with the new completion.
        return BuildIntentLambda(packageName, permission, activity, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
