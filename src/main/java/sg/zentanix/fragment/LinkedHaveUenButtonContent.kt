/*
 * Places a full-width primary button inside a BoxScope that returns home through backToHome. Its
 * clicks go through the shared debouncer passed in by the caller.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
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

@Composable
fun BoxScope.LinkedHaveUenButtonContent(
    context: Context,
    debouncer: DebouncedClickCallback,
    backToHome: () -> Unit,
) {
    // The click lambda is remembered per backToHome instance, so recompositions with the same
    // callback hand PrimaryButton the same lambda object.
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.buttonPadding)),
        label = context.getString(R.string.backToHomeLabel),
        debouncedClickWatcher = debouncer,
        onClick = remember(backToHome) { { backToHome() } },
    )
}
