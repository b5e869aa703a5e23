package sg.zentanix.model

/**
 * The token is nullable, so Kotlin requires a null check before use.
 */
data class FacialBioSessionData(
    val token: String?
)
