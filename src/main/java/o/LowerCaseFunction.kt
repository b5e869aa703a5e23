/*
 * Lower-cases one word and upper-cases its first character, both in Locale.ROOT;
 * UrlHelper.formatName applies the shared INSTANCE to each word of a name.
 */
package o

import kotlin.jvm.internal.Lambda
import java.util.Locale

internal class LowerCaseFunction : Lambda<CharSequence>(1), (String) -> CharSequence {
    companion object {
        val INSTANCE: LowerCaseFunction = LowerCaseFunction()
    }

    // Words matching "d/o" or "s/o" are only lower-cased; all others are also capitalised
    override fun invoke(p1: String): CharSequence {
        return if (AesSivKeyManager.notify(p1, "d/o", true)) {
            p1.lowercase(Locale.ROOT)
        } else {
            val temp = p1.lowercase(Locale.ROOT)

            // An empty word is returned as is, since temp[0] would throw on it.
            if (!AesSivKeyManager.notify(p1, "s/o", true) && temp.isNotEmpty()) {
                val firstChar = temp[0].toString().uppercase(Locale.ROOT)
                firstChar + temp.substring(1)
            } else {
                temp
            }
        }
    }
}
