package sg.zentanix.model

import json.JsonModel

/**
 * Both fields default to null, so callers must handle either being absent.
 */
@JsonModel(generateAdapter = true)
data class SafeEntryCheckInResponseObject(
    val statusCode: Int? = null,
    val message: String? = null) {
}
