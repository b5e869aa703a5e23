/*
 * Coroutine body that dials a tel: URI built from the captured number through the fragment's host
 * activity, then logs a feedback analytics event. create copies the captured number and fragment
 * into a fresh instance bound to the given continuation, and invoke runs that copy's body at once.
 */
package auth

internal class CallHelpdeskLambda(
    private var number: String?,
    private var credential: HelpdeskFragment,
    count: CoroutineContinuation<in CallHelpdeskLambda>
) : BaseSuspendLambda(2, count), TwoArgFunction {

    override fun invokeSuspend(action: Any?): Any? {
        // A failed resumption result is rethrown before doing any work.
        if (action is CoroutineResult.Failure) {
            throw action.exception
        }
        // A null number is appended as the text "null", so the URI becomes "tel:null".
        val list = StringBuilder().append("tel:").append(number).toString()
        val obj = credential.requireActivity() as HostActivity
        // Opens the dialer with the helpdesk number.
        LinkOpener.open(null, list, obj, null)
        // The !! throws if analytics is null, which happens after the dialer has already been
        // opened.
        val grantResult = credential.analytics!!
        AnalyticsLogger.logEvent(
            grantResult,
            "user_feedback",
            "action",
            "helpdesk_call"
        )
        return Unit
    }

    override fun create(action: Any?, count: CoroutineContinuation<*>): CoroutineContinuation<UnitValue> {
        val custom = CallHelpdeskLambda(
            number, credential, count as CoroutineContinuation<in CallHelpdeskLambda>
        )
        return custom as CoroutineContinuation<UnitValue>
    }

    override fun invoke(action: UnitValue?, count: CoroutineContinuation<*>): Any? {
        return (create(action, count) as CallHelpdeskLambda).invokeSuspend(Unit)
    }

}
