/*
 * Three-argument suspend lambda that logs the message of the Throwable passed as its second
 * argument as an update maintenance publisher error, then returns Unit.
 */
package o

internal class MaintenanceErrorLambda(continuation: Resumable<in MaintenanceErrorLambda>?) : SuspendLambdaBase(3, continuation),
    ThreeArgFunction {
    private var error: Any? = null

    override fun invokeSuspend(result: Any): Any {
        // A failed result handed in on resumption is rethrown as is
        if (result is Outcome.Failure) {
            throw result.exception
        }
        AppLog.logger.log(
            null,
            "Debug -- %s error occurred, exception message -- %s",
            "update maintenance publisher", (error as Throwable).message.toString()
        )
        return UnitValue.INSTANCE
    }

    public override fun invoke(receiver: Any?, cause: Any?, continuation: Any?): Any {
        // Each call builds a fresh instance holding its own cause and runs the body at once, so no
        // error state is shared between calls.
        val lambda = MaintenanceErrorLambda(continuation as Resumable<in MaintenanceErrorLambda>?)
        lambda.error = cause as Throwable?
        return lambda.invokeSuspend(UnitValue.INSTANCE)
    }
}
