package common

import o.ErrorCodeFormatter

/**
 * The dialog text with its error code: a template's placeholder takes the code; other text gets
 * the code on a line of its own below it.
 */
fun String.withErrorCode(code: String): String =
    if (contains("%s") || contains("%1\$s")) format(code) else "$this\n\n${ErrorCodeFormatter.format(code)}"

/** The template with its placeholders filled by [args] in order (a null fills in as "null"). */
fun String.formatWith(vararg args: Any?): String = String.format(this, *args)
