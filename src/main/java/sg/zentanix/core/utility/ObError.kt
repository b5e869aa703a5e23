/*
 * Creates an exception with FeatureError's message rule: msg alone without a cause, otherwise msg,
 * " - cause: " and the cause's toString.
 */
package sg.zentanix.core.utility

class ObError(msg: String?, cause: Throwable?) : Exception(buildMessage(msg, cause)) {

    /**
     * The single-argument form leaves cause null, so the message is msg unchanged.
     */
    constructor(msg: String?) : this(msg, null)

    companion object {
        private fun buildMessage(msg: String?, cause: Throwable?): String? {
            val result: String? = if (cause == null) {
                msg
            } else {
                val builder: StringBuilder = StringBuilder()
                val step1: StringBuilder = builder.append(msg)

                val step2: StringBuilder = step1.append(" - cause: ")

                step2.append(cause).toString()
            }
            return result
        }
    }
}
