/*
 * Hosts the fragment's popup dialog and the content driven by loading state. On each composition
 * it stores a saveable show flag and the dialog state on the fragment. It then renders the titled
 * popup from that state's current fields.
 */
package sg.zentanix.fragment

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.rememberDialogState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DialogHost(fragment: CdiProfileMainFragment) {
    fragment.showDialog = ShowDialogInit()
    fragment.showDialog?.let { show ->
        fragment.dialogState = rememberDialogState(show)
        fragment.dialogState?.let { state ->
            TitleTextPopUpDialog(
                title = state.value.dialogTitle,
                bodyText = state.value.contentText,
                show = show,
                positiveButton = state.value.positiveText,
                negativeButton = state.value.negativeText,
                debouncer = fragment.debouncer,
                dismissOnClickOutside = state.value.dismissOnClickOutside,
                onButtonClick = DialogClickHandler(fragment, state)
            )
        }
    }

    LargeScreenSupport {
        LoadingContent(fragment)
    }
}
