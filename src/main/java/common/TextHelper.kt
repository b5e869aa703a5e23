package common

/** Text checks the consent screens make before they choose how to show a text. */
object TextHelper {
    private val htmlTag = Regex("</?[a-zA-Z][a-zA-Z0-9]*(\\s[^<>]*)?/?>|&(#\\d+|[a-zA-Z]+);")

    /** Whether [text] holds HTML markup (a tag or an entity), which is then shown as HTML. */
    fun isHtml(text: String?): Boolean = text != null && htmlTag.containsMatchIn(text)
}
