/*
 * Unchecked exception with a message plus mutable type and optional param fields.
 */
package sg.zentanix.exception

class MyInfoException(
        message: String,
        @JvmField var type: String,
        @JvmField var param: Any? = null
) : RuntimeException(message) {
   companion object
}
