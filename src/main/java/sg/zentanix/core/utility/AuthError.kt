/*
 * Creates an exception whose message gets the cause's toString appended, unless there is no cause
 * or the cause is an SSLException, where the message stays exactly as given.
 */
package sg.zentanix.core.utility

import javax.net.ssl.SSLException

class AuthError(msg: String?, cause: Throwable?) : Exception(buildMessage(msg, cause)) {

    constructor(msg: String?) : this(msg, null)

    companion object {
        private fun buildMessage(msg: String?, cause: Throwable?): String? {
            if (cause == null) {
                return msg
            }
            // SSL failures keep the plain message; other causes are appended
            if (!(cause is SSLException)) {
                return appendCause(msg, cause)
            }
            return msg
        }

        private fun appendCause(msg: String?, cause: Throwable): String {
            val content = cause.toString()
            // With a null msg this yields "null - cause: ..." rather than dropping the prefix.
            val result = "$msg - cause: $content"
            return result
        }
    }
}
