/*
 * Card data read by Moshi's generated adapter; only cardItemType and cardId are required.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPMainCard(
    val cardTitle: String?,
    val cardDesc: String?,
    val cardItemType: Int,
    val cardId: Int,
    val categories: List<CPMainCardCategory>?
)
