package common

import o.ErrorCodeFormatter

/**
 * The dialog text with its error code: a template's placeholder takes the code; other text gets
 * the code on a line of its own below it.
 */
fun String.withErrorCode(code: String): String =
    if (contains("%s") || contains("%1\$s")) format(code) else "$this\n\n${ErrorCodeFormatter.format(code)}"
