package sg.zentanix.core.ui.components

/**
 * Equality covers all three fields, so items with the same name but different flags are not equal.
 */
data class RadioBtnCheckBoxDialogItem(
    val itemName:String,
    val selectedChecked:Boolean,
    val enabled:Boolean
)
