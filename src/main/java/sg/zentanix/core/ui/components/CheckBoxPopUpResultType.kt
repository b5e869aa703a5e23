package sg.zentanix.core.ui.components

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * These results reach a dialog's buttonClick callback. MULTI_SELECT_NEGATIVE carries no data, so
 * it is a single object.
 */
sealed class CheckBoxPopUpResultType{
  /**
   * Dismissal result of a single-choice dialog
   * @param itemSelected the selected item, if any
   */
  data class SINGLE_CHOICE_DISMISS(
    val itemSelected: String? = null
  ): CheckBoxPopUpResultType()

  /**
   * Positive-button result of a multi-select dialog
   * @param checkedItems the checked items
   */
  data class MULTI_SELECT_POSITIVE(
    @JvmField val checkedItems: SnapshotStateList<String>
  ): CheckBoxPopUpResultType()

  /**
   * Negative-button result of a multi-select dialog
   */
  object MULTI_SELECT_NEGATIVE: CheckBoxPopUpResultType()
}
