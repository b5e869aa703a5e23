/*
 * Pairs a user ID with active form-factor details for Moshi JSON.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateFormFactorObject(
    val user_id: String,
    val active_form_factor: UpdateFormFactorDetailsObject
)
