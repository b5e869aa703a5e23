/*
 * A category within a card, read by Moshi; imgUrl is transient, so it is left out of JSON and
 * starts as null.
 */
package sg.zentanix.model

import kotlin.jvm.Transient
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPMainCardCategory(
    val label: String?,
    val img: Int?,
    val categoryID: Int,
    val subcategories: List<CPMainCardSubcategory>?,
    val imgTheme: CPMainCardImageTheme?,
    @Transient
    var imgUrl: String? = null
)
