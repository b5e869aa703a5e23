package sg.zentanix.fragment

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import o.HI

/**
 * Sets up a fragment result listener scope that collects navigation back stack entries
 * and processes fragment results.
 */
suspend fun observeResults(
    scope: CoroutineScope,
    navController: HI,
    currentDestinationId: Int,
    requestKey: String,
    reqKey: String,
    bundle: Bundle,
    baseFragment: BaseFragment,
    fragment: CdiProfileCategoryFragment
) {
    val observe = navController.KZ()
    // collect suspends until the flow ends or the scope is cancelled. onCompletion logs either
    // way, including cancellation from ResultCollector.
    NavEntryFlow(observe, currentDestinationId)
        .onCompletion(logResultCompletion(requestKey))
        .collect(
            ResultCollector(
                requestKey,
                reqKey,
                bundle,
                baseFragment,
                scope,
                fragment
            )
        )
}
