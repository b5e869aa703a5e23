/*
 * Holds a Moshi-decoded JSON response with consent text, person cards and image strings.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass

/**
 * Only financial may be null; Moshi's generated adapter rejects the other fields when missing.
 */
@JsonClass(generateAdapter = true)
data class MyInfoResponse(
	@JvmField
	val consent: String,

	@JvmField
	val financial: Boolean?,

	@JvmField
	val persondata: List<MyInfoCard>,

	@JvmField
	val imgresource: List<String>
)
