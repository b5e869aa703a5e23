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

/** Masks a name for screens that hide personal details: the rule of o.NameMasker, which the home tab calls. */
object NameFormatter {
    fun maskName(name: String?): String = o.NameMasker.mask(name)
}
