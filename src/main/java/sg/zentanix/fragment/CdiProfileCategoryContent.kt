/*
 * Builds the fragment's Compose screen. It stores a saveable show flag and a dialog state on the
 * fragment, draws a pop-up dialog from that state, and passes a saveable search text state to the
 * screen content inside LargeScreenSupport. Dialog button clicks go to
 * CdiProfileCategoryDialogClickLambda along with the fragment and the current dialog state.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

/**
 * These are calls from the Fragment [CdiProfileCategoryFragment]
 *
 */

class CdiProfileCategoryContent (private val fragment: CdiProfileCategoryFragment) {

    @Composable
    operator fun invoke() {
        // The flag is assigned back onto the fragment on every recomposition. It starts false, so
        // no dialog shows at first, and rememberSaveable keeps its value across configuration
        // changes.
        fragment.showDialog = rememberSaveable {
            mutableStateOf(false)
        }
        fragment.showDialog?.let { state ->
            fragment.dialogState = rememberDialogState(state)
            fragment.dialogState?.let { outerState ->
                val dialogTitle = outerState.value.dialogTitle
                val contentText = outerState.value.contentText
                val positiveText = outerState.value.positiveText
                val negativeText = outerState.value.negativeText
                val dismissOnClickOutside = outerState.value.dismissOnClickOutside
                TitleTextPopUpDialog(
                    title = dialogTitle,
                    bodyText = contentText,
                    show = state,
                    positiveButton = positiveText,
                    negativeButton = negativeText ,
                    dismissOnClickOutside = dismissOnClickOutside,
                    debouncer = fragment.debouncer,
                    onButtonClick = { action ->
                        CdiProfileCategoryDialogClickLambda(
                            fragment, outerState
                        )(action)
                    })
            }
        }

        //manage the search
        val searchTextField = rememberSaveable(init = CdiProfileCategorySearchTextStateInit)
        LargeScreenSupport (
            content = { CdiProfileCategoryContentLambda(fragment, searchTextField)() }
        )
    }
}
