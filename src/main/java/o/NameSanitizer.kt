package o

/** Makes a user's name safe to put in an email's subject line. */
object NameSanitizer {
    /**
     * [name] without line breaks or other control characters (which would split the subject
     * header), its runs of spaces made one and trimmed; an empty string for none.
     */
    fun sanitize(name: String?): String =
        name.orEmpty().filterNot { it.isISOControl() }.replace(Regex("\\s+"), " ").trim()
}
