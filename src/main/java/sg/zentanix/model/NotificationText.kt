package sg.zentanix.model

import o.JsonModel

/**
 * Every field defaults to null, so callers must handle absent values.
 */
@JsonModel(generateAdapter = true)
data class NotificationText(
        val dataToBeSigned: String? = null,
        val textToDisplay: String? = null,
        val cloudAuth: String? = null
)
