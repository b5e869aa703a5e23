/*
 * Link status payload: a uuid, a has_linked flag and the list of UenItem entries.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CdiLinkStatusResult(
        val uuid: String,
        val has_linked: Boolean,
        val uen_list: List<UenItem>
)
