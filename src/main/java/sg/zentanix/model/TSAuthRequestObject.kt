package sg.zentanix.model

/**
 * Data class, so equality, hashing and copy depend only on user_id.
 */
data class TSAuthRequestObject(
    val user_id: String,
)
