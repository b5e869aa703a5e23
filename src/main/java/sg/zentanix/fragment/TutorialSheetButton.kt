/*
 * Draws a full-width secondary button inside a box layout, with its label taken from resources.
 * Its click runs TutorialBottomSheetHideAction, which is built from the captured scope and sheet
 * state. The button also receives the fragment's debouncer.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import sg.zentanix.core.ui.components.SecondaryButton
import o.AppResources

internal class TutorialSheetButton(
    private val fragment: TutorialFragment,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {

    /**
     * The action object is created again on each recomposition, and it always uses the scope and
     * sheetState passed to the constructor.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        with(boxScope) {
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(AppResources.StringIds.bottomSheetButtonLabel),
                onClick = TutorialBottomSheetHideAction(scope, sheetState),
                debouncer = fragment.debouncer,
            )
        }
    }
}
