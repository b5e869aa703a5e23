/*
 * Holds a loading image and card index; duration defaults to 3000.
 */
package sg.zentanix.model

data class ScamWarningLoadingObject(
    val loadingImage: Int,
    val loadingCardIndex: Int,
    val loadingDuration: Long = 3000,
)
