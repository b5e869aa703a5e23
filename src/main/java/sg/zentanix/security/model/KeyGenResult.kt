/*
 * Holds the outcome of key generation as one of three cases (a key pair, a secret key or the
 * throwable from a failure), so a when over it can be exhaustive.
 */
package sg.zentanix.security.model

import java.security.KeyPair
import javax.crypto.SecretKey

sealed class KeyGenResult {
    /**
     * The pair is private, so callers get no public getter for it.
     */
    data class SuccessKeyPairResult(private val keyPair: KeyPair) : KeyGenResult() {
        override fun toString(): String = "successKeyPairResult(keyPair=$keyPair)"
    }

    data class SuccessSecKeyResult(@JvmField val secretKey: SecretKey) : KeyGenResult() {
        override fun toString(): String = "successSecKeyResult(secretKey=$secretKey)"
    }

    data class ErrorResult(@JvmField val throwable: Throwable) : KeyGenResult() {
        override fun toString(): String = "errorResult(throwable=$throwable)"
    }
}
