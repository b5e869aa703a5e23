/*
 * Fills a lazy list with radio-button or checkbox rows for a pop-up dialog, and turns each row
 * change into updates of the shared checkedItems collection and each item's selectedChecked state.
 * For single-choice types, a pick reduces the collection to that one key and marks only the
 * matching item. After a 500 ms delay in coroutineScope, it then hides the dialog through show and
 * reports the key to onDismissRequest. For multiple choice, a change only adds or removes its key
 * and leaves the dialog open.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Invoke-operator object that builds the checkbox/radio-button list content inside [RadioButtonCheckBoxPopUpDialog].
 * Dispatches to [popUpDialogRadioButtonContent] or [popUpDialogCheckboxContent] depending on
 * [checkBoxPopUpDialogType], wiring up radio/checkbox state and dismiss callbacks via a coroutine.
 */
internal class RadioButtonCheckBoxContentBuilder(
    private val checkBoxPopUpDialogType: CheckBoxPopUpDialogType,
    private val bodyText: String,
    private val checkBoxList: List<_RadioBtnCheckBoxDialogItem>,
    private val coroutineScope: CoroutineScope,
    private val checkedItems: MutableCollection<String>,
    private val show: MutableState<Boolean>,
    private val onDismissRequest: ((CheckBoxPopUpResultType) -> Unit)?,
) : (LazyListScope) -> Unit {
    /** Writes the radio or checkbox content into [lazyColumn] based on [checkBoxPopUpDialogType]. */
    override fun invoke(lazyColumn: LazyListScope) {
        // Only SINGLE_CHOICE_RADIO takes the radio path; every other type, including
        // SINGLE_CHOICE, gets checkbox rows.
        if (checkBoxPopUpDialogType is CheckBoxPopUpDialogType.SINGLE_CHOICE_RADIO) {
            popUpDialogRadioButtonContent(
                text = bodyText,
                data = checkBoxList,
                lazyColumnScope = lazyColumn,
            ) { key, _ ->
                coroutineScope.launch {
                    // Clearing before adding leaves just the tapped key, so firstOrNull below
                    // returns it; picking "B" after "A" leaves only "B".
                    checkedItems.clear()
                    checkedItems.add(key)

                    // Each item is checked only if its itemName equals the key, so the earlier
                    // pick is unchecked.
                    checkBoxList.forEach {
                        it.selectedChecked.value = it.itemName == key
                    }

                    // The updated selection stays on screen for 500 ms before show turns false.
                    delay(500)
                    show.value = false
                    onDismissRequest?.invoke(
                        CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS(
                            checkedItems.firstOrNull(),
                        ),
                    )
                }
            }
        } else {
            popUpDialogCheckboxContent(
                text = bodyText,
                data = checkBoxList,
                lazyColumnScope = lazyColumn,
            ) { key, checked ->
                if (checkBoxPopUpDialogType is CheckBoxPopUpDialogType.SINGLE_CHOICE) {
                    // Unlike the radio path, the collection and checkmarks update at once here;
                    // only the hide and dismiss wait in the coroutine.
                    checkedItems.clear()
                    checkedItems.add(key)

                    checkBoxList.forEach {
                        it.selectedChecked.value = it.itemName == key
                    }

                    coroutineScope.launch {
                        delay(500)
                        show.value = false
                        onDismissRequest?.invoke(
                            CheckBoxPopUpResultType.SINGLE_CHOICE_DISMISS(
                                checkedItems.firstOrNull(),
                            ),
                        )
                    }
                } else {
                    // Multiple choice mirrors the checked flag into checkedItems without closing
                    // the dialog or reporting a result.
                    if (checked) {
                        checkedItems.add(key)
                    } else {
                        checkedItems.remove(key)
                    }
                }
            }
        }
    }
}
