/*
 * Navigates the fragment held in logger by a fixed action, with no nav options or extras, then
 * applies a fixed view setting to its activity, all inside a suspend lambda. invoke builds a fresh
 * instance through create and runs its body at once with Unit.
 */
package o

import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

internal class NotificationSetupCoroutine(
    private val logger: BlockingAnalyticsEventLogger,
    completion: CoroutineContinuation<in NotificationSetupCoroutine>?
) : SuspendFunctionBase(2, completion), TwoArgFunction {

    override fun invokeSuspend(result: Any?): Any? {
        // A failure from the previous resumption is rethrown, so navigation never happens after an
        // error.
        if (result is ResultBox.Failure) {
            throw result.exception
        }
        val directions = Directions.ActionOnly(2131361986)
        val navController = NavHostFragment.findNavController(logger)
        navController.navigate(directions.actionId(), directions.arguments(), null, null)
        ActivityViewHelper.Companion.applyToView(logger.requireActivity(), 2131362596, 0)
        return Unit
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutine = create(scope as CoroutineScope, continuation as CoroutineContinuation<*>) as NotificationSetupCoroutine
        return coroutine.invokeSuspend(Unit)
    }

    /**
     * Only logger carries over to the new instance; value is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit> {
        return NotificationSetupCoroutine(
            logger,
            completion as CoroutineContinuation<in NotificationSetupCoroutine>?
        ) as CoroutineContinuation<Unit>
    }
}
