/*
 * Moshi-serializable request carrying a nullable token, behavioural data string and a
 * direct-response flag.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the default false when the JSON omits that field.
 */
@JsonClass(generateAdapter = true)
data class OidcAuthRequest(
    val token: String?,
    val fraud_analytics_behavioural_data: String,
    val direct_authorization_response: Boolean = false
)
