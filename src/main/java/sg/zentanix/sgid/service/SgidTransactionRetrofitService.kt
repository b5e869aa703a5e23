package sg.zentanix.sgid.service

import o.ByteString
import o.asReadOnlyByteBufferList
import o.checkByteStringIsUtf8
import o.isValidUtf8
import o.newInput
import o.parsePartialDelimitedFrom

import sg.zentanix.sgid.model.EncryptedRequestedDataObject
import sg.zentanix.sgid.model.RequestObject
import sg.zentanix.sgid.model.SgidAuthorisedResponseObject

interface SgidTransactionRetrofitService {
    /**
     * getRequest and submit share the path v1/request/{request_id} and fill the placeholder from
     * requestId; only getRequest also sends clientMobile, under the name mobile.
     */
    @asReadOnlyByteBufferList(INotificationSideChannel = "v1/request/{request_id}")
    suspend fun getRequest(
        @newInput(cancelAll = "request_id") requestId: String,
        @parsePartialDelimitedFrom body: EncryptedRequestedDataObject,
        @isValidUtf8(INotificationSideChannel = "mobile") clientMobile: String,
    ): checkByteStringIsUtf8<SgidAuthorisedResponseObject>

    @ByteString(cancelAll = "v1/request/{request_id}")
    suspend fun submit(
        @newInput(cancelAll = "request_id") requestId: String,
    ): checkByteStringIsUtf8<RequestObject>
}
