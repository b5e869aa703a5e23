/*
 * Carries a push notification id and OS type as JSON.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi uses these property names as the JSON keys, so renaming one changes the wire format.
 */
@JsonClass(generateAdapter = true)
class ActivationFormFactorObject(
    val push_notification_id: String,
    val os_type: String
)
