/*
 * Holds an optional token and behavioural data, serialized to JSON through Moshi.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
/**
 * Generated adapter fills direct_authorization_response with false when JSON omits it.
 */
@JsonClass(generateAdapter = true)
data class AuthRestRequestObject(
    val token:String?,
    val fraud_analytics_behavioural_data:String,
    val direct_authorization_response:Boolean = false
)
