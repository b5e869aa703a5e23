package sg.zentanix.sgnotify.model

import o.JsonField
import o.JsonModel

/**
 * Request body whose JSON keys are snake_case; trigger_origin may be null.
 */
@JsonModel(isDefault = true)
data class NetworkInboxActionRequestObject constructor(
    @JsonField(name = "action") val action: String,
    @JsonField(name = "trigger_origin") val triggerOrigin: String?,
)
