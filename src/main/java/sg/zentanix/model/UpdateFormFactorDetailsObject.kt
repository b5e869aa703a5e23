/*
 * Carries three required strings to and from JSON through Moshi.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, using these snake_case property names as JSON keys.
 */
@JsonClass(generateAdapter = true)
class UpdateFormFactorDetailsObject (
    val form_factor_id: String,
    val push_notification_id: String,
    val os_type: String) {

}
