package support

/** The check a stored user name passes before it is kept in lower case. */
object UserNameValidator {
    /** A user name of letters and digits only (no blanks, no symbols). */
    @JvmStatic
    fun isValid(userName: String): Boolean = userName.isNotEmpty() && userName.all { it.isLetterOrDigit() }
}
