package sg.zentanix.sgnotify.model

import o.JsonModel

@JsonModel(generateAdapter = true)
data class FormFactorAttributesRequest(
    val jws: String
)
