/*
 * Navigates the fragment by a fixed action id, then sets a view state on the host activity. invoke
 * builds a fresh instance through create and runs its body right away.
 */
package o

import androidx.navigation.fragment.NavHostFragment

internal class NotificationSetupCoroutine(
    private val fragment: LinkFragment,
    continuation: CoroutineContinuation<in NotificationSetupCoroutine>
) : SuspendFunctionBase(2, continuation), TwoArgFunction {

    override fun create(`object`: Any?, continuation: CoroutineContinuation<*>): CoroutineContinuation<UnitValue> =
        NotificationSetupCoroutine(fragment, continuation as CoroutineContinuation<in NotificationSetupCoroutine>)

    override fun invoke(value: Any?, continuation: Any?): Any? {
        return (create(value, continuation as CoroutineContinuation<*>) as NotificationSetupCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed resumption rethrows its exception before any navigation or view change happens.
        if (result is OutcomeResult.Failure) throw result.exception
        val directions: NavDirection = DirectionSupport.ActionOnly(2131361986)
        val navController = NavHostFragment.findNavController(fragment)
        navController.navigate(
            directions.getActionId(),
            directions.getArguments(),
            null,
            null
        )
        // Runs only after navigate returns. requireActivity throws if the fragment is no longer
        // attached at this point.
        ViewStateHelper.setViewState(fragment.requireActivity(), 2131362596, 0)
        return UnitValue.INSTANCE
    }
}
