/*
 * Unchecked exception that passes its message straight to RuntimeException.
 */
package sg.zentanix.exception

class JwtVerificationFailedException(message: String) : RuntimeException(message)
