/*
 * Exception with a required message; EMPTY_DATA is a shared constant callers can pass as that
 * message.
 */
package sg.zentanix.model

class CdiProfileException(message: String) : Exception(message) {

    companion object {
        const val EMPTY_DATA = "EMPTY_DATA"
    }
}
