/*
 * Describes one step of a step-by-step list, with its view kind, position flags and optional link.
 */
package sg.zentanix.model

open class StepByStepLineItem(
  val number: String,
  val text: String,
  val imageResId: Int,
  val viewType: Int,
  var isFirstItem: Boolean = false,
  var isLastItem: Boolean = false,
  val textLink: String? = null,
) {
  /**
   * Named values for viewType, which the constructor accepts without checking against them.
   */
  companion object {
    const val IMAGE_ITEM = 0
    const val GIF_ITEM = 1
    const val BUTTON_ITEM = 2
  }
}
