/*
 * Sealed set of dialog configurations; each variant carries optional button labels and a callback
 * taking a CheckBoxPopUpResultType.
 */
package sg.zentanix.core.ui.components

import kotlin.Unit

sealed class CheckBoxPopUpDialogType{
  data class SINGLE_CHOICE(
    val negativeButton: String? = null,
    val buttonClick: (CheckBoxPopUpResultType)->Unit
  ): CheckBoxPopUpDialogType()

  /**
   * This is the only variant whose positive button label is required.
   */
  data class MULTI_SELECT(
    val positiveButton: String,
    val negativeButton: String? = null,
    val buttonClick: (CheckBoxPopUpResultType)->Unit
  ): CheckBoxPopUpDialogType()

  /**
   * Unlike SINGLE_CHOICE, negativeButton has no default here, so callers must pass it, even if
   * only as null.
   */
  data class SINGLE_CHOICE_RADIO(
    val negativeButton: String?,
    val buttonClick: (CheckBoxPopUpResultType)->Unit
  ): CheckBoxPopUpDialogType()
}
