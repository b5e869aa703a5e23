/*
 * Abstract token payload base: nine open claim properties set through the constructor, plus an
 * abstract hash each subclass must provide.
 */
package sg.zentanix.model

abstract class BaseDSTSTokenPayload(
    open val sign_ref: String?,
    open val req_type: String?,
    open val session_expires_at: Long,
    open val exp: Long,
    open val iat: Long,
    open val client_name: String?,
    open val nonce: String?,
    open val client_fqdn: String?,
    open val client_identifier: String?
)
{
    abstract val hash: String?
}
