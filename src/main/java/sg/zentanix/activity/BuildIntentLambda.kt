package sg.zentanix.activity

import android.app.Application
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import o.CoroutineContinuation
import o.IntentHelper
import o.ResultValue
import o.SuspendLambdaBase
import o.TwoArgFunction
import o.UnitValue

/**
 * Coroutine body that resolves to an Intent built from packageName and permission. The 2 passed to
 * the base matches the two arguments of invoke.
 */
internal class BuildIntentLambda internal constructor(
    private val packageName: String?,
    private val permission: String?,
    private val activity: QrInitializationActivity,
    continuation: CoroutineContinuation<*>?
) : SuspendLambdaBase(2, continuation), TwoArgFunction<CoroutineScope, CoroutineContinuation<*>, Any?> {

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result carries the exception to rethrow
        if (result is ResultValue.Failure) {
            throw result.exception
        }
        val application: Application = activity.application
        val intent: Intent = IntentHelper.createIntent(packageName, permission, application)
        return intent
    }

    override fun invoke(scope: CoroutineScope, continuation: CoroutineContinuation<*>): Any? {
        // Each call runs on a fresh copy from create. UnitValue is the starting result and is not
        // a failure, so no rethrow happens.
        return (create(scope, continuation) as BuildIntentLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<UnitValue> {
        // Ignores value and copies only the captured fields with the new completion.
        return BuildIntentLambda(packageName, permission, activity, completion) as CoroutineContinuation<UnitValue>
    }
}
