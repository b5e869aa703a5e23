/*
 * Draws a full-width, padded primary button that leads back to home. The press goes through the
 * shared debouncer inside PrimaryButton. The label is read from enContext rather than from the
 * composition's resources, so it follows that context's configuration.
 */
package sg.zentanix.fragment

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.PrimaryButton
import shared.DimenIds
import shared.StringIds

internal class NoUenScreenButton(
    private val enContext: Context,
    private val debouncer: DebouncedClickCallback,
    private val backToHome: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        // remember keyed on backToHome keeps one click wrapper across recompositions. It builds a
        // new wrapper only when the lambda instance changes.
        PrimaryButton(
            onClick = remember(backToHome) { NoUenScreenBackToHomeClick(backToHome) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = DimenIds.dimen.buttonPadding)),
            buttonText = enContext.getString(StringIds.string.backToHome),
            debouncedClickCallback = debouncer
        )
    }
}
