/*
 * Coroutine body, run with a Unit argument, that reads the view model's current API status and
 * reacts to it. invoke builds a fresh copy through create and runs invokeSuspend at once, which
 * finishes without suspending and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class InboxApiCallFragmentSetListeners1(private val fragment: InboxApiCallFragment, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<Unit, Continuation<Unit>, Any?> {
    /**
     * invokeSuspend accepts only 0, and nothing here changes it.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows any failure passed in before acting on the status.
        result.getOrThrow()
        // A null LiveData value gives a null status, which matches no branch, so nothing happens.
        val status = (InboxApiCallFragment.getViewModel(fragment)._apiStatus as LiveData<Pair<Int, String>>).value?.first
        // Status -1 or -2 triggers the inbox API call; status 2 acts on the nav controller
        if (status == -1 || status == -2) {
            InboxApiCallFragment.getViewModel(fragment).callInboxApi(
                InboxApiCallFragment.getApiConfig(fragment).INBOXAPIURL,
                InboxApiCallFragment.getApiConfig(fragment).INBOXEVENTPARAM)
        } else if (status == 2) {
            NavHostFragment.findNavController(fragment).setDefaultImpl()
        }
        return Unit
    }

    override fun invoke(p1: Unit, p2: Continuation<Unit>): Any? {
        // A fresh instance per call keeps label at 0 and ties it to the given continuation.
        return (create(p1, p2) as InboxApiCallFragmentSetListeners1).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InboxApiCallFragmentSetListeners1(fragment, completion as Continuation<Any?>)
    }
}
