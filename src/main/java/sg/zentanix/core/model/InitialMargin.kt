/*
 * Holds left, top, right and bottom integer values for an initial margin.
 */
package sg.zentanix.core.model

data class InitialMargin(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
