/*
 * Navigates the report fragment by a fixed action, then updates a view in its host activity.
 */
package o

import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

internal class NotificationLaunchCoroutine(
    private val fragment: ReportFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val directions = ActionDirections(2131361986)
        // Navigation passes no options or extras and must run on the main thread.
        NavHostFragment.findNavController(fragment).navigate(directions.actionId, directions.arguments, null, null)

        ActivityViews.updateView(fragment.requireActivity(), 2131362596, 0)
    }
}
