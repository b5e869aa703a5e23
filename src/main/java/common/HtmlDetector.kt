package common

/** Tells text that carries HTML markup (a tag or a character entity) from plain text. */
object HtmlDetector {
    private val markup = Regex("<\\s*/?\\s*[a-zA-Z][a-zA-Z0-9]*(\\s[^<>]*)?/?\\s*>|&(#[0-9]+|#x[0-9a-fA-F]+|[a-zA-Z]+);")

    fun containsHtml(text: String): Boolean = markup.containsMatchIn(text)
}
