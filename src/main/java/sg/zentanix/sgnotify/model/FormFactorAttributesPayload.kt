package sg.zentanix.sgnotify.model

import annotations.ModelClass

/**
 * Equality and hashing cover all four fields, comparing list contents element-wise.
 */
@ModelClass(enabled = true)
data class FormFactorAttributesPayload(
    val id: String,
    val type: String,
    val form_factor_attribute: List<FormFactorAttributes>,
    val client_version: String
)
