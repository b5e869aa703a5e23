/*
 * Shows IndeterminateLoadingDialog with a fixed sample loading text.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.Composable

@Composable
internal fun LoadingDialogPreviewContent() {
    IndeterminateLoadingDialog(loadingText = "loading...")
}
