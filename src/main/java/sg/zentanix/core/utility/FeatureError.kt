/*
 * Creates an exception whose message is msg alone when no cause is given, otherwise msg joined to
 * the cause's toString by " - cause: ".
 */
package sg.zentanix.core.utility

class FeatureError(msg: String?, cause: Throwable?) : Exception(buildMessage(msg, cause)) {
    companion object {
        private fun buildMessage(msg: String?, cause: Throwable?): String? {
            val result: String? = if (cause == null) {
                msg
            } else {
                val builder: StringBuilder = StringBuilder()
                // StringBuilder.append writes a null msg as the text null.
                val step1: StringBuilder = builder.append(msg)
                val step2: StringBuilder = step1.append(" - cause: ")

                val step3: StringBuilder = step2.append(cause)

                step3.toString()
            }
            return result
        }
    }

}
