package sg.zentanix.model

import json.JsonModel

/**
 * Both fields are non-null, so every response must carry uuid and reg_ref.
 */
@JsonModel(generateAdapter = true)
data class DSOnboardingResponse(
    val uuid: String,
    val reg_ref: String
)
