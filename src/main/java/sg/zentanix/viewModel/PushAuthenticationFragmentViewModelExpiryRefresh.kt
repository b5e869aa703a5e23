/*
 * Waits until a scheduled refresh time and then asks the view model to refresh expiry, as a
 * suspend lambda over a CoroutineScope. invoke builds a fresh instance through create and starts
 * it with a success result. invokeSuspend then steps through the state field, suspending on delay
 * and then on refreshExpiry, and rethrows any failure it is resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package sg.zentanix.viewModel

import auth.ExpiryStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PushAuthenticationFragmentViewModelExpiryRefresh (private val notification: ExpiryStatus.Scheduled, private val refreshAt: Long, private val viewModel: PushAuthenticationFragmentViewModel, completion: Continuation<in PushAuthenticationFragmentViewModelExpiryRefresh>?, ) :
    SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not started, 1 means waiting in delay, 2 means waiting in refreshExpiry; any other
     * value throws.
     */
    private var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                if (result.isFailure) {
                    throw result.exceptionOrNull()!!
                } else {
                    // Example: refreshTime 5000 and refreshAt 3000 give a 2000 ms wait; a result
                    // of zero or less makes delay return without waiting.
                    val delayTime: Long = notification.refreshTime - refreshAt
                    // Message for the scheduled refresh; it is built but not used
                    "Schedule next expiry refresh at $delayTime"
                    // Set before the call so that a later resumption enters branch 1 rather than
                    // starting again.
                    state = 1
                    val delayFunction: suspend (Long) -> Unit = ::delay
                    if ((delayFunction as (Long, Continuation<Unit>) -> Any?)(delayTime, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            // Breaks out of the when so that the refresh step below runs.
            1 -> {
                if (result.isFailure) {
                    throw result.exceptionOrNull()!!
                }
            }

            2 -> {
                if (result.isFailure) {
                    throw result.exceptionOrNull()!!
                } else {
                    return Unit
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached once the delay has finished, either at once or on resumption
        state = 2
        // state is already 2 here, so a resumption after this suspension returns Unit.
        if (PushAuthenticationFragmentViewModel.refreshExpiry(viewModel, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun create(`$this$launch`: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the captured fields into a new instance bound to the given completion; the scope
        // argument is not kept.
        val pushAuthenticationFragmentViewModel = PushAuthenticationFragmentViewModelExpiryRefresh(notification, refreshAt, viewModel, completion as Continuation<in PushAuthenticationFragmentViewModelExpiryRefresh>)
        return pushAuthenticationFragmentViewModel as Continuation<Unit>
    }

    override fun invoke(value1: CoroutineScope, value2: Continuation<Unit>): Any {
        return (create(value1, value2) as PushAuthenticationFragmentViewModelExpiryRefresh).invokeSuspend(Result.success(Unit))
    }
}
