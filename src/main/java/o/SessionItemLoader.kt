/*
 * Coroutine body that acts on the result it is resumed with. When isDefault is true, it gives the
 * payload to the view model and starts it. Otherwise, it logs a cancel event and then either
 * closes the parent activity or runs the files' cancel handler. invoke first builds a new copy
 * through create, then runs invokeSuspend with the unit value.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class SessionItemLoader(
    private val isDefault: Boolean,
    private val files: NativeSessionFiles,
    private val payload: String,
    completion: CoroutineContinuation<in SessionItemLoader>,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each call runs a fresh instance that holds the same three captured values, so one call
        // cannot see state left by another.
        return (create(scope as CoroutineScope, completion as CoroutineContinuation<*>) as SessionItemLoader).invokeSuspend(UnitValue.INSTANCE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<UnitValue> {
        return SessionItemLoader(isDefault, files, payload, completion as CoroutineContinuation<in SessionItemLoader>) as CoroutineContinuation<UnitValue>
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (result !is Outcome.Failure) {
            if (!isDefault) {
                // A missing analytics object throws here instead of skipping the event.
                val analytics = files.analytics ?: throw NullPointerException()
                AnalyticsExtensions.logEvent(analytics, "sg_verify_auth_cancel_v2")
                // The closeOnCancel flag in the verify arguments chooses between closing the
                // activity and the in-place cancel handling.
                if (NativeSessionFiles.getVerifyArgs(files).closeOnCancel) {
                    val newValue = files.parentActivity
                    ActivityHelper.closeActivity(newValue)
                } else {
                    NativeSessionFiles.handleCancel(files)
                }
            } else {
                val model = NativeSessionFiles.getViewModel(files)
                model.payload = payload
                model.start()
            }
            return UnitValue.INSTANCE
        } else {
            // A failed resumption result is rethrown as-is
            throw result.exception
        }
    }
}
