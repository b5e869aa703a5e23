package sg.zentanix.model

import o.DataModel

/**
 * Data class equality and hashing compare both code and desc together.
 */
@DataModel(enabled = true)
data class QrIdScope(
    val code: String,
    val desc: String
)
