/*
 * Bundles a hash, its signature and an integer id as immutable values.
 */
package sg.zentanix.model

import com.google.errorprone.annotations.Keep

@Keep
data class SignV2ConsentRequest(
    val hash: String,
    val hash_signature: String,
    val id: Int
)
