package sg.zentanix.fragment

import androidx.navigation.NavController
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion

/**
 * Sets up a fragment result listener scope that collects navigation back stack entries
 * and processes fragment results.
 */
suspend fun observeResults(
    scope: CoroutineScope,
    navController: NavController,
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
