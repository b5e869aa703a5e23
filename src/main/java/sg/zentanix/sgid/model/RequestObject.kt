/*
 * Holds one request's client identity, scopes, purpose, version, type and public key, and is
 * serialized to and from JSON by Moshi.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

/**
 * With no name annotations, each property name is its JSON key; request_id is the only nullable,
 * reassignable field.
 */
@JsonClass(generateAdapter = true)
data class RequestObject(
    @JvmField var request_id: String?,
    @JvmField val client_id: String,
    @JvmField val scopes: List<String>,
    @JvmField val purpose: String,
    @JvmField internal val api_version: Int,
    @JvmField internal val request_type: String,
    @JvmField val client_name: String,
    @JvmField val public_key: String
)
