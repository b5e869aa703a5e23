package sg.zentanix.sgid.service

import o.asReadOnlyByteBufferList
import o.checkByteStringIsUtf8
import o.parsePartialDelimitedFrom

import sg.zentanix.sgid.model.SgidMyInfoPersonObject
import sg.zentanix.sgid.model.SgidMyInfoSessionKeys
import sg.zentanix.sgid.model.SgidSignedPayload

interface SgidRegistrationRetrofitService {
    @asReadOnlyByteBufferList(INotificationSideChannel = "v2/login/start/")
    suspend fun start(): checkByteStringIsUtf8<SgidMyInfoSessionKeys>

    /**
     * Sends the person object as the payload and gets a signed payload back, under the same
     * v2/login prefix as start.
     */
    @asReadOnlyByteBufferList(INotificationSideChannel = "v2/login/complete/")
    suspend fun complete(
        @parsePartialDelimitedFrom payload: SgidMyInfoPersonObject,
    ): checkByteStringIsUtf8<SgidSignedPayload>
}
