/*
 * Unchecked exception carrying only a caller-supplied message, with no extra fields.
 */
package sg.zentanix.exception

class CheckPinException(exMsg : String) : RuntimeException(exMsg)
