/*
 * Holds one non-null kickOffUrl string, serialized by EServiceKickOffUrlJsonAdapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EServiceKickOffUrl(
    val kickOffUrl: String
)
