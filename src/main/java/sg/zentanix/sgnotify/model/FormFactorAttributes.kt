/*
 * Groups nine read-only string properties into one value with generated equality, hashing and
 * copy.
 */
package sg.zentanix.sgnotify.model

/**
 * All nine parameters are non-null Strings without defaults, so every construction must supply
 * each one.
 */
data class FormFactorAttributes(
    val form_factor_indicator: String,
    val form_factor_host: String,
    val model: String,
    val device_id: String,
    val os_type: String,
    val os_version: String,
    val pn_token: String,
    val rich_text: String,
    val link_status: String
)
