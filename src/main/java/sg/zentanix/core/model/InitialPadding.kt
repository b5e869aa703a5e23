/*
 * Holds left, top, right and bottom integer values for an initial padding.
 */
package sg.zentanix.core.model

data class InitialPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
