package common

import java.util.Locale

/**
 * The user's name as the screens show it (o.UrlHelper.formatName's rule, whose class is not in the
 * build): each word capitalised, "d/o" and "s/o" only lower-cased; no name gives "UNKNOWN".
 */
fun formatName(name: String?): String {
    if (name.isNullOrBlank()) return "UNKNOWN"
    return name.split(Regex("\\s")).joinToString(" ") { word ->
        val lower = word.lowercase(Locale.ROOT)
        if (lower == "d/o" || lower == "s/o" || lower.isEmpty()) lower
        else lower[0].uppercase(Locale.ROOT) + lower.substring(1)
    }
}

/** Masks a name for screens that hide personal details: each word keeps its first letter. */
object NameFormatter {
    fun maskName(name: String?): String =
        name.orEmpty().split(Regex("\\s")).joinToString(" ") { word ->
            if (word.length <= 1) word else word[0] + "*".repeat(word.length - 1)
        }
}
