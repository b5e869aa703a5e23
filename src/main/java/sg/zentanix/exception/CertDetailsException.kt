/*
 * Unchecked exception holding an optional message and error code, compared and hashed by those two
 * fields. Neither is passed to RuntimeException, so getMessage returns null.
 */
package sg.zentanix.exception

import java.util.Objects

class CertDetailsException (
    private var exMsg: String? = null,
    private var errorCode: String? = null
) : RuntimeException() {

    override fun equals(other: Any?): Boolean {
        // Two instances are equal when both fields match, with null matching null.
        return (
                this === other ||
                        other is CertDetailsException &&
                        Objects.equals(this.exMsg, other.exMsg) &&
                        Objects.equals(this.errorCode, other.errorCode)
                )
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null String? gives 0, the same as the errorCode branch.
        var result = exMsg.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CertDetailsException(exMsg=$exMsg, errorCode=$errorCode)"
    }
}
