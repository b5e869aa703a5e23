/*
 * Builds one shared Moshi instance and, on the object's first use, creates JSON adapters for the
 * auth and registration model types. Four of these adapters are kept as fields for the token
 * payloads and API error responses, and all of them share the same default Moshi configuration.
 */
package o

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import sg.zentanix.model.AspTokenClaimsPayload
import sg.zentanix.model.AuthRequestObject
import sg.zentanix.model.AuthTokenHeader
import sg.zentanix.core.model.AuthTokenPayload
import sg.zentanix.model.DSAuthRequestPayload
import sg.zentanix.model.DSAuthTokenPayload
import sg.zentanix.model.DSAuthVerifyResponseObject
import sg.zentanix.model.NDIApiErrorResponse
import sg.zentanix.model.RegistrationObject
import sg.zentanix.model.TSAuthRequestPayload
import sg.zentanix.model.TSAuthTokenPayload

object AuthAdapters {
    /**
     * The builder gets no added adapters or factories, so each adapter below resolves its type
     * with Moshi's default behaviour.
     */
    val moshi: Moshi = Moshi.Builder().build()

    /**
     * These vals have no initializer, so Kotlin requires each to be assigned exactly once in the
     * init block below.
     */
    val authTokenPayloadAdapter: JsonAdapter<AuthTokenPayload>
    val tsAuthTokenPayloadAdapter: JsonAdapter<TSAuthTokenPayload>
    val dsAuthTokenPayloadAdapter: JsonAdapter<DSAuthTokenPayload>
    val ndiApiErrorResponseAdapter: JsonAdapter<NDIApiErrorResponse>

    /**
     * Creates adapters for all model types; only some of them are kept.
     */
    init {
        // This block runs on the object's first access, so an exception from any call here, kept
        // or not, fails that access as an initialization error.
        moshi.adapter(RegistrationObject::class.java)
        authTokenPayloadAdapter = moshi.adapter(AuthTokenPayload::class.java)
        tsAuthTokenPayloadAdapter = moshi.adapter(TSAuthTokenPayload::class.java)
        dsAuthTokenPayloadAdapter = moshi.adapter(DSAuthTokenPayload::class.java)
        moshi.adapter(AuthTokenHeader::class.java)
        moshi.adapter(AspTokenClaimsPayload::class.java)
        moshi.adapter(Map::class.java)
        moshi.adapter(AuthRequestObject::class.java)
        moshi.adapter(DSAuthRequestPayload::class.java)
        moshi.adapter(TSAuthRequestPayload::class.java)
        ndiApiErrorResponseAdapter = moshi.adapter(NDIApiErrorResponse::class.java)
        moshi.adapter(DSAuthVerifyResponseObject::class.java)
    }
}
