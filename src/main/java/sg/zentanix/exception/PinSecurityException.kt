/*
 * Unchecked exception created with no message, cause or extra data.
 */
package sg.zentanix.exception

class PinSecurityException : RuntimeException()
