/*
 * Holds one e-service shortcut entry with a nested login shortcut; client_external_id and
 * login_shortcut must be non-null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EServiceDynamicShortcut(
    val client_external_id: String,
    val name: String?,
    val organisation_id: String?,
    val organisation_name: String?,
    val login_shortcut: EServiceDynamicLoginShortcut,
    val isPopular: Boolean?,
    val spm_favourite: Boolean?
)
