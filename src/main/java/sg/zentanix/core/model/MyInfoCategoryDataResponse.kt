/*
 * Holds a response's consent text, optional financial flag and button, category list, image
 * strings and expiry timestamp, which defaults to 0.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoCategoryDataResponse(
	val consent: String,
	val financial: Boolean?,
	val floatingbutton: FloatingButton?,
	val persondata: List<MyInfoCategoryData>,
	val imgresource: List<String>,
	val expirytimestamp: Long = 0L
)
