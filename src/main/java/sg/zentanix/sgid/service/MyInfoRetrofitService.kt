package sg.zentanix.sgid.service

import o.ByteString
import o.checkByteStringIsUtf8
import o.newInput
import o.partialIsValidUtf8

import sg.zentanix.service.NdiRequestAssertionInterceptor

interface MyInfoRetrofitService {

    /**
     * The {uuid} path placeholder is filled from the uuid parameter, and the trailing slash stays
     * part of the path.
     */
    @ByteString(cancelAll = "/spm/v6/person/{uuid}/")
    suspend fun getPerson(
        @partialIsValidUtf8 requestAssertion: NdiRequestAssertionInterceptor.RequestAssertion,
        @newInput(cancelAll = "uuid") uuid: String,
    ): checkByteStringIsUtf8<String>
}
