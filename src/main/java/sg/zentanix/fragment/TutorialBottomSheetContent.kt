package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * The tutorial bottom sheet's body: the current card's explainer, inside the sheet's padding.
 */
internal class TutorialBottomSheetContent(
    private val fragment: TutorialFragment,
) {

    @Composable
    operator fun invoke(
        boxScope: BoxScope,
        paddingValues: PaddingValues,
    ) {
        // Nothing is drawn when currentCardExplainer returns null.
        fragment.viewModel.currentCardExplainer()?.let {
            fragment.BasicBottomSheetExplainer(
                paddingValues,
                it.title,
                it.description,
            )
        }
    }
}
