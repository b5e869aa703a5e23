package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

/**
 * Equality covers all three fields, so items with the same name but different flags are not equal.
 */
data class RadioBtnCheckBoxDialogItem(
    val itemName:String,
    val selectedChecked:Boolean,
    val enabled:Boolean
)

/**
 * An item as the open dialog holds it: its checked flag is state, so a row redraws when it is
 * ticked or when a single choice clears it.
 */
class _RadioBtnCheckBoxDialogItem(
    val itemName: String,
    val selectedChecked: MutableState<Boolean>,
    val enabled: Boolean
)
