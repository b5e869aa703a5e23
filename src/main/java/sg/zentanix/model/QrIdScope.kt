/*
 * Holds a code and description pair for JSON mapping.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at compile time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class QrIdScope(
    val code: String,
    val desc: String
)
