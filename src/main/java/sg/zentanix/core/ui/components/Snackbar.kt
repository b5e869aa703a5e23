/*
 * Wraps Material's SnackbarHost so that each snackbar shown from snackbarHostState gets the test
 * tag "snackbar" and takes its layout and content color from its action label.
 */
package sg.zentanix.core.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun SnackbarHost(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState
) {
    // The arguments come in Material's order (state, then modifier), which sends this call to the
    // imported SnackbarHost and not back into this function. A label with a line break, such as
    // "Retry\nnow", puts the action below the message.
    SnackbarHost(
        snackbarHostState,
        modifier,
        snackbar = {
            Snackbar(
                it,
                modifier = Modifier.testTag("snackbar"),
                actionOnNewLine = it.actionLabel?.contains("\n") ?: false,
                contentColor = if (it.actionLabel == null) {
                    // With no action label the content uses onSurface, and with any label it uses
                    // onPrimary.
                    MaterialTheme.colors.onSurface
                } else {
                    MaterialTheme.colors.onPrimary
                }
            )
        }
    )
}
