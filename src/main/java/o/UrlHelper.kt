/*
 * Formats text, links and numbers for display and keeps no mutable state. Its regex patterns are
 * compiled once when the object loads and are shared by every call. capitalizeTitle runs the <ol>
 * pattern over HTML text, maps each match to a string with KeyNameFunction, pads each block with
 * formatListItems and splices it into a copy of the input.
 */
package o

import android.webkit.URLUtil
import java.math.RoundingMode
import java.net.URI
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object UrlHelper {
    // Compiled when the helper loads but not read anywhere in this file
    private val errorPagePattern: `XChaCha20Poly1305KeyManager` = XChaCha20Poly1305KeyManager("^<html>[\\s\\S]*Error Code: <b>(.*)<\\/b>[\\s\\S]*Error Description: <b>(.*)<\\/b>[\\s\\S]*<\\/html>$")
    private val tokenPagePattern: `XChaCha20Poly1305KeyManager` = XChaCha20Poly1305KeyManager("^<html>[\\s\\S]*\"id_token\"[\\s\\S]*:[\\s\\S]*\"(.+)\",\"state\"[\\s\\S]*\"(.+)\",[\\s\\S]*<\\/html>$")

    /**
     * The lazy (.*?) makes each <ol>…</ol> pair its own match rather than one span from the first
     * <ol> to the last </ol>.
     */
    private val orderedListPattern: `XChaCha20Poly1305KeyManager` = XChaCha20Poly1305KeyManager("<ol\\b[^>]*>(.*?)<\\/ol>", KmsEnvelopeAead.IGNORE_CASE)
    /**
     * Only bare <li> tags count, so an item written as <li class=...> is neither counted nor
     * padded.
     */
    private val listItemPattern: `XChaCha20Poly1305KeyManager` = XChaCha20Poly1305KeyManager("<li>", KmsEnvelopeAead.IGNORE_CASE)

    @JvmStatic
    fun capitalizeTitle(description: String): String {
        val text = StringBuilder(description)
        val result = XChaCha20Poly1305KeyManager.cancelAll(orderedListPattern, description)
        val bolded = AesGcmKeyManager.INotificationSideChannel(
                aes128GcmSivTemplate(result, KeyNameFunction.INSTANCE),
                ArrayList<String>()
        ) as List<String>
        // Go from the last match to the first so indexes found in the original text stay valid
        val reversed: List<String> = removeEdge(transitiveClosure.cancel(bolded))
        for (name in reversed) {
            val startIndex = AesSivKeyManager.cancelAll(description, name, 0, false, 6)
            val formattedName = formatListItems(name)
            text.replace(startIndex, startIndex + name.length, formattedName)
        }
        return text.toString()
    }

    /**
     * Returns the host when URLUtil accepts link as a URL, and returns anything else, null
     * included, as given; the host can still be null, as for a file URL with an empty authority.
     */
    @JvmStatic
    fun extractHost(link: String?): String? {
        var host = link
        if (URLUtil.isValidUrl(host)) {
            val hostURI: URI = URI(host)
            host = hostURI.host
        }
        return host
    }

    /**
     * Follows the default locale, so grouping and decimal signs match the device and trailing
     * zeros are dropped: 1234.5 gives "1,234.5" in English.
     */
    @JvmStatic
    fun formatDouble(value: Double): String {
        val df: NumberFormat = DecimalFormat.getInstance()
        df.maximumFractionDigits = 2
        // A value needing more than two decimals, such as 1.234, is rounded half up to two
        // decimals.
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value)
    }

    /**
     * Pads one matched list block; itemCount comes from AesGcmKeyManager.cancel over its <li>
     * matches, so a block without items is returned unchanged.
     */
    @JvmStatic
    private fun formatListItems(description: String): String {
        var formatted = description
        val itemCount = AesGcmKeyManager.cancel(XChaCha20Poly1305KeyManager.cancelAll(listItemPattern, formatted))
        // More padding after each <li> as the item count gains digits
        if (itemCount != 0) {
            // A count of 1000 or more matches no range, so the text is left as it is. Twelve items
            // get four &nbsp; after each <li>.
            when (itemCount) {
                in 1..9 -> formatted = AesSivKeyManager.`INotificationSideChannel$Default`(
                        formatted,
                        "<li>",
                        "<li>&nbsp;&nbsp;&nbsp;",
                        true
                )
                in 10..99 -> formatted = AesSivKeyManager.`INotificationSideChannel$Default`(
                        formatted,
                        "<li>",
                        "<li>&nbsp;&nbsp;&nbsp;&nbsp;",
                        true
                )
                in 100..999 -> formatted = AesSivKeyManager.`INotificationSideChannel$Default`(
                        formatted,
                        "<li>",
                        "<li>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;",
                        true
                )
            }
        }

        return formatted
    }

    /**
     * A null name, or one that AesSivKeyManager's check accepts, reports a warning and yields
     * "UNKNOWN". Otherwise each whitespace character splits off a word, each word goes through
     * LowerCaseFunction and the words are rejoined with single spaces, so "jOHN SMITH" gives "John
     * Smith".
     */
    @JvmStatic
    fun formatName(name: String?): String {
        if (name == null || AesSivKeyManager.`INotificationSideChannel$Default`(name)) {
            AutoValue_CrashlyticsReport_FilesPayload.cancelAll.cancel(
                    "Debug -- %s (warning) -- %s",
                    "Name formatting",
                    "User has no Name!"
            )
            val unknown = "UNKNOWN"
            return if (unknown.isNotEmpty()) {
                val firstLetter = unknown[0].toString().uppercase(Locale.ROOT)
                val rest = unknown.substring(1)
                firstLetter + rest
            } else {
                unknown
            }
        }

        return transitiveClosure.`INotificationSideChannel$Default`(
                XChaCha20Poly1305KeyManager("\\s").cancelAll(name),
                " ",
                null,
                null,
                0,
                null,
                LowerCaseFunction.INSTANCE,
                30
        )
    }

    @JvmStatic
    fun formatNumber(value: Double): String {
        // 3.0 gives "3" and 2.5 gives "2.5". Whole values past the Int range are kept, so 1e10 gives
        // "10000000000".
        return if (value % 1.0 != 0.0) {
            // NaN and infinities also land here, because their remainder is NaN, so they print as
            // "NaN" or "Infinity".
            value.toString()
        } else {
            value.toLong().toString()
        }
    }

    /**
     * True once any character of title is lower case, not only the first: "ABc" gives true, while
     * "ABC", "123", null and any title that AesSivKeyManager's check accepts give false.
     */
    @JvmStatic
    fun isLowerCaseStart(title: String?): Boolean {
        if (title == null) {
            return false
        }

        if (AesSivKeyManager.`INotificationSideChannel$Default`(title)) {
            return false
        }

        for (i in title.indices) {
            if (Character.isLowerCase(title[i])) {
                return true
            }
        }

        return false
    }
}
