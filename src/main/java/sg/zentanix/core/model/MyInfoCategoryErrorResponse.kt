/*
 * Four required strings of an error reply, with a Moshi-generated JSON adapter.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoCategoryErrorResponse(
	val id: String,
	val error: String,
	val errorDescription: String,
	val errorTitle: String
)
