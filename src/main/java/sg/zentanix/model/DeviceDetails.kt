/*
 * Carries a device's hardware and OS description as non-null fields, serialized to JSON through
 * Moshi.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDetails(
    val manufacturer: String,
    val model: String,
    val brand: String,
    val type: String,
    val osVersion: Int,
    val osType: String,
    val securityPatchVersion: String,
)
