/*
 * Runs the navigation coroutine on the main dispatcher only when the pair is exactly (1, 3).
 */
package o

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NotificationScopeCoroutine(
    private val fragment: ReportFragment,
) : suspend (Pair<Int, Int>) -> Unit {

    override suspend fun invoke(paymentWays: Pair<Int, Int>) {
        // Any other pair, such as (1, 2) or (3, 1), does nothing.
        if (paymentWays.first == 1 &&
            paymentWays.second == 3
        ) {
            withContext(Dispatchers.Main, NotificationLaunchCoroutine(fragment))
        }
    }
}
