package sg.zentanix.sgid.utility.sgid

import java.util.Locale

object StringUtil{

    /**
     * Capitalize words: splits on '_', title-cases the first letter of each non-empty part,
     * lowercases the rest and joins the parts with spaces.
     *
     * @param str underscore-separated text
     * @return String
     */
    @JvmStatic
    fun capitalizeWords(str: String): String {
        return if (str.isEmpty()){
            str
        }else {
            val words: MutableList<String> = ArrayList()

            val iterator: Iterator<*> =
                str.split('_').iterator()

            while (iterator.hasNext()) {
                val word = iterator.next() as String

                if (word.isNotEmpty()) {
                    val prefix = word[0].titlecaseChar()

                    // ENGLISH keeps lowercasing the same on every device locale. For example,
                    // "HELLO_WORLD" becomes "Hello World".
                    val suffix = word.substring(1).lowercase(Locale.ENGLISH)

                    val combined = StringBuilder()
                        .append(prefix)
                        .append(suffix)
                        .toString()

                    words.add(combined)
                } else {
                    // Empty parts are kept, so "a__b" becomes "A  B", with two spaces.
                    words.add(word)
                }
            }

            words.joinToString(" ")
        }
    }


}
