/*
 * Unchecked exception whose only state is the caller-supplied message.
 */
package sg.zentanix.exception

class JwtSignatureVerificationFailedException(message: String) : RuntimeException(message)
