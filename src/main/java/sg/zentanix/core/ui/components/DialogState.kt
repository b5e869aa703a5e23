/*
 * A Parcelable dialog description that can be stored in a Bundle. The title, negative and neutral
 * texts may be null, and all texts default to empty strings.
 */
package sg.zentanix.core.ui.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogState(
  val dialogTitle: String? = "",
  val contentText: String = "",
  val positiveText: String = "",
  val negativeText: String? = "",
  val neutralText: String? = "",
  val dismissOnClickOutside: Boolean = false,
  /**
   * Tag that identifies this dialog
   */
  val dialogTag: String = "",
) : Parcelable {
  companion object
}
