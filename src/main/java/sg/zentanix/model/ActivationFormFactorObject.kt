package sg.zentanix.model

import serialization.JsonModel

/**
 * Both fields are non-null; renaming a snake_case property may change its serialized name.
 */
@JsonModel(generateAdapter = true)
class ActivationFormFactorObject(
    val push_notification_id: String,
    val os_type: String
)
