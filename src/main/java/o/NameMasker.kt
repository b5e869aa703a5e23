package o

/**
 * Masks a person's name for screens that hide the user's identity: each word keeps its first
 * letter, the rest become '*' ("TAN AH KOW" -> "T** A* K**"); no name gives an empty text.
 */
object NameMasker {
    @JvmStatic
    fun mask(name: String?): String =
        name.orEmpty().split(' ').joinToString(" ") { word ->
            if (word.isEmpty()) word else word.first() + "*".repeat(word.length - 1)
        }
}
