package sg.zentanix.model

/**
 * Token may be null; direct_authorization_response is false unless given.
 */
data class AuthRestRequestObject(
    val token:String?,
    val fraud_analytics_behavioural_data:String,
    val direct_authorization_response:Boolean = false
)
