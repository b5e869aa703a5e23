/*
 * Applies a single-choice pick: the key becomes the only checked entry and selected item, then
 * after a pause the dialog hides and the optional listener gets the key.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

class RadioButtonCheckBoxSingleChoiceDismiss(
    private val checkedItems: MutableCollection<String>,
    private val key: String,
    private val checkBoxList: List<_RadioBtnCheckBoxDialogItem>,
    private val show: MutableState<Boolean>,
    private val onDismissRequest: ((CheckBoxPopUpResultType) -> Unit)?
) {
    /**
     * Suspends for 500 ms, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        // Clearing before adding leaves the key as the only checked entry.
        checkedItems.clear()
        checkedItems.add(key)
        for(item in checkBoxList){ item.selectedChecked.value = item.itemName == key } // only the item matching key stays selected
        delay(500) // add some time before closing the dialog
        // The dialog is hidden before the listener is called.
        show.value = false
        onDismissRequest?.invoke(CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS(key))
    }
}
