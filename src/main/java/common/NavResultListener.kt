package common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import sg.zentanix.model.NavCompCustomDialogFragmentResult

/**
 * Hands the results that the graphs' dialogs (NavCompCustomDialogFragment) leave in the saved state
 * of the destination [destinationId] to [onResult], once each, under the [keys] they were left
 * under ("DIALOG_ACTION"): whenever that destination comes back to the front, while [owner] lives.
 */
fun NavController.registerNavResultListener(
    destinationId: Int,
    owner: LifecycleOwner,
    keys: List<String>,
    onResult: (String, NavCompCustomDialogFragmentResult) -> Unit,
) {
    val entry = getBackStackEntry(destinationId)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            for (key in keys) {
                entry.savedStateHandle.remove<NavCompCustomDialogFragmentResult>(key)?.let { onResult(key, it) }
            }
        }
    }
    entry.lifecycle.addObserver(observer)
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            entry.lifecycle.removeObserver(observer)
        }
    })
}
