/*
 * Holds one login shortcut entry read by Moshi; display_name is its only non-null field.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EServiceDynamicLoginShortcut(
    val kickoff_url: String?,
    val display_name: String,
    val logo_url: String?,
    val logo_cache_key: String?,
    val category: String?,
    val sector: String?,
    val android_accessibility_text: String?
)
