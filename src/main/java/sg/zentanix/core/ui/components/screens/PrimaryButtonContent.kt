/*
 * Draws a full-width primary button inside AnimatedVisibility content, passing the stored text,
 * debouncer and click callback through to PrimaryButton.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.PrimaryButton

/**
 * Full-width primary button shown inside an AnimatedVisibility.
 */
private class PrimaryButtonContent(
    private val primaryBtnText: String?,
    private val debouncer: DebouncedClickCallback,
    private val primaryBtnOnClick: () -> Unit,
) {

    /**
     * As an AnimatedVisibilityScope extension it can only be called inside AnimatedVisibility
     * content, although the body never uses the scope.
     */
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // The button is always enabled and has zero horizontal padding, so it spans the full
        // width.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = dimensionResource(id = ResourceIds.dimen.primary_button_vertical_padding)),
            buttonText = primaryBtnText,
            enabled = true,
            debouncer = debouncer,
            onClick = primaryBtnOnClick,
        )
    }
}
