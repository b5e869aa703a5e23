package common

/**
 * Tells markup from plain text, so that a text is parsed as HTML only when it holds a tag
 * (`<b>`, `</a>`, `<br/>` ...) or a character entity (`&amp;`, `&#39;` ...).
 */
object HtmlDetector {
    private val tagOrEntity = Regex("</?[a-zA-Z][a-zA-Z0-9]*(\\s[^<>]*)?/?>|&(#[0-9]+|#x[0-9a-fA-F]+|[a-zA-Z]+);")

    fun containsHtml(text: String?): Boolean = text != null && tagOrEntity.containsMatchIn(text)
}
