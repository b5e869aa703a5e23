package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Hands [onResult] each result that a screen above sets for one of [keys] in the saved state of
 * destination [destinationId]'s back-stack entry, while [owner] is active; a result is taken once
 * (removed when handed on).
 */
fun NavController.observeNavResults(
    destinationId: Int,
    owner: LifecycleOwner,
    keys: List<String>,
    onResult: (String, Any?) -> Unit,
) {
    val handle = getBackStackEntry(destinationId).savedStateHandle
    keys.forEach { key ->
        observeNavResult(handle, owner, key, onResult)
    }
}

private fun observeNavResult(
    handle: SavedStateHandle,
    owner: LifecycleOwner,
    key: String,
    onResult: (String, Any?) -> Unit,
) {
    handle.getLiveData<Any?>(key).observe(owner) { result ->
        if (handle.contains(key)) {
            handle.remove<Any?>(key)
            onResult(key, result)
            observeNavResult(handle, owner, key, onResult)
        }
    }
}

/**
 * The NavController of the activity's own navigation host (its primary navigation fragment), which
 * holds the app's screens above the tabs; null where the activity has none.
 */
fun Fragment.getAppNavController(): NavController? =
    (activity?.supportFragmentManager?.primaryNavigationFragment as? NavHostFragment)?.navController
