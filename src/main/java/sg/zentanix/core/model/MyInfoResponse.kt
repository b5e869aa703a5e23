package sg.zentanix.core.model

import o.GeneratedAdapter

/**
 * Only financial is nullable; consent, persondata and imgresource are non-null.
 */
@GeneratedAdapter(generateAdapter = true)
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
