/*
 * Fetches the person profile with the session key, completes login with the response body and
 * handles the signed payload, then sends any extra requested scopes. Precondition, HTTP and login
 * failures throw; within this function, only send failures go to handleError. Data-ready state
 * turns true only at the very end, after no step has thrown or returned early.
 */
package sg.zentanix.sgid.viewModel

import com.nimbusds.jose.jwk.JWK as JwkParser
import o.AppLinkChecker
import retrofit2.Response
import sg.zentanix.exception.MyInfoException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgid.exception.SgidException
import sg.zentanix.sgid.model.SgidMyInfoSessionKeys
import sg.zentanix.sgid.model.SgidSignedPayload
import sg.zentanix.sgid.utility.sgid.SgidStorageUtil

internal suspend fun SgidRequestFragmentViewModel.getMyInfoData(
    sessionKey: SgidMyInfoSessionKeys,
    refresh: Boolean,
) {
    logTrace("870-M")
    // Anything but true, including null, aborts before any network call.
    if (_sgidPinCheckedState.value != true) {
        throw NoNetworkException()
    }
    val cId = clientId
    val sgidRequestId = sgidRequestId
    val redUri = redirectUri
    val privateKAuth = JwkParser.parse(sessionKey.jwk)
    val rM = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
        "myinfo_profile_sgid",
        sgidRequestId,
        cId,
        redUri,
        suppliedSessionEncKey = privateKAuth,
        mode = 1
    )
    val res: Response<String> = myInfoRetrofitService.getPerson(rM, cId)
    val code = res.code()
    // Non-2xx codes throw with the status and error body text, so body can only come from a
    // successful response.
    val body: String? = if (code in 200..<300) {
        res.body()
    } else {
        val errorMessageBody = res.errorBody()
        val errorMessageString = errorMessageBody?.let { AppLinkChecker.readErrorBody(it) }
        throw MyInfoException(
            "PERSON_API_RESPONSE_ERROR -- call unsuccessful $code - $errorMessageString",
            "PERSON_API_RESPONSE_ERROR"
        )
    }

    // A 2xx response with no body returns quietly and leaves data-ready state unchanged.
    if (body == null) {
        return
    }
    val masterKey = if (refresh) {
        sgidStorageUtil.getStoredValue("masterKey")
    } else {
        null
    }
    // Failures inside completeLogin are rethrown as SGID_LOGIN_FAILED; a null result throws the
    // same code below.
    val newSgidSignedPayload: SgidSignedPayload? = registrationUtil.completeLogin(
        sessionKey.uuid,
        body,
    ) {
        throw SgidException(
            "SGID_LOGIN_FAILED",
            it.message.toString()
        )
    }

    if (newSgidSignedPayload == null) {
        throw SgidException(
            "SGID_LOGIN_FAILED", "Invalid payload from sgid"
        )
    }

    handleSignedPayload(newSgidSignedPayload)

    // Requested scopes other than myinfo/openid, minus blocked ones unless refreshing, reduced to their top-level names
    val dataToSend = _sgidRequestObject.value?.let { requestObject ->
        val requestedData = SgidStorageUtil(registrationUtil.app).getRequestedData(
            requestObject.client_id,
            requestObject.scopes
        )

        // For example, scopes openid, name.full, name.alias and myinfo.nric reduce to [name]: the
        // first and last match the regex, the other two collapse to their prefix, and distinct
        // drops the duplicate.
        requestObject.scopes
            .filterNot {
                Regex("(myinfo|openid)").containsMatchIn(it)
            }
            .filter {
                refresh || !requestedData.block.containsKey(it)
            }
            .map {
                it.split(".").first()
            }
            .distinct()
    }.orEmpty()

    // An empty list skips the send; the onFailure callback reports through handleError instead of
    // throwing here.
    if (dataToSend.isNotEmpty()) {
        registrationUtil.sendRequestedData(
            sgidRequestId,
            dataToSend,
            onFailure = {
                handleError("SGID_LOGIN_THIRD_PARTY_FAILED", it)
            })
    }
    sgidDataReadyState.value = true
}
