/*
 * A uen_no and uen_name pair with no timestamp and no JSON annotation.
 */
package sg.zentanix.model

data class UenUpdateItem(
    val uen_no: String,
    val uen_name: String,
)
