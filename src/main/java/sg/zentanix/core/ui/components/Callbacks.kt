/*
 * Runs callback inline during composition, on every recomposition where state equals
 * anticipatedState.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.Composable

@Suppress("MagicNumber", "unused")
@Composable
fun ComposableStateCallback(
    state: Any?,
    anticipatedState: Any,
    callback: () -> Unit,
) {
    if (state == anticipatedState) {
        callback()
    }
}
