/*
 * Holds an error response's id, error and description, all required strings.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavShortcutsErrorResponse(
    val id: String,
    val error : String,
    val errorDescription : String
)
