/*
 * Home screen payload; expirytimestamp defaults to -1 when the JSON omits it.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoHomeScreenResponse(
    val consent: String,
    val financial: Boolean?,
    val persondata: List<MyInfoCard>,
    val imgresource: List<String>,
    val expirytimestamp: Long = -1
)
