/*
 * Runs one coroutine step that navigates from the held fragment with a fixed action and then calls
 * ActivityUtils.show with that fragment's activity. invoke builds a fresh instance through create
 * and runs invokeSuspend on it directly, so the body never suspends and returns Unit.
 */
package o

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

internal class CancelAllContinuation(
    private var report: OwnerFragment,
    completion: Continuation<*>?
) : SuspendLambda(
    2,
    completion as Continuation<Any?>?
), Function2<Any?, Any?, Any?> {
    /**
     * The value argument is ignored; only the fragment reference carries over to the new instance.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val lambda = CancelAllContinuation(
            report, completion
        )
        return lambda
    }

    override fun invoke(
        scope: Any?,
        completion: Any?
    ): Any? {
        val created: Continuation<Unit> =
            create(
                scope as CoroutineScope?, completion as Continuation<*>
            )
        val outcome = (created as CancelAllContinuation).invokeSuspend(
            Unit
        )
        return outcome
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // A failed resume result is rethrown before any navigation happens.
        if (result is Result.Failure) {
            throw result.exception
        }
        val directions: NavDirections = ActionOnlyNavDirections(2131361986)
        // findNavController throws if the fragment is not hosted under a NavHostFragment.
        NavHostFragment.findNavController(report)
            .navigate(
                directions.actionId, directions.arguments, null, null
            )
        // requireActivity throws if the fragment is detached, even though navigation has already
        // run.
        ActivityUtils.show(
            report.requireActivity(),
            2131362596, 0
        )
        return Unit
    }
}
