/*
 * Record of a uen_no, a uen_name and an optional lastUsedTimestamp, marked for a Moshi JSON
 * adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UenItem(
    val uen_no: String,
    val uen_name: String,
    val lastUsedTimestamp: Long?,
)
