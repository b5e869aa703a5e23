package sg.zentanix.model

import o.ModelSpec

@ModelSpec(generateAdapter = true)
data class QrResponseObject(
    val token: String
)
