/*
 * Asks the backend to create a session for the uuid, authorised by the API key header and a bearer
 * token, then branches on the parsed reply. Only a SUCCESS status carrying a token leads to the
 * scan; every other reply records a tracking state, emits a failure code and ends the session.
 */
package sg.zentanix.viewModel

import common.MoshiProvider
import o.ErrorBodyParser
import o.SessionApi
import sg.zentanix.model.FacialBioSessionRequest
import sg.zentanix.model.FacialBioSessionResponse
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FailureEvent
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.UiEvent
import timber.log.Timber

/** Initializes the verification session with the backend and starts the camera scan on success. */
internal class InitSessionContinuation(
    private val logTag: String,
    private val isamAccessToken: String,
    private val uuid: String,
    private val viewModel: FacialBioOnboardingFragmentViewModel,
    private val apiKey: String,
) {
    suspend fun run() {
        val response = viewModel.sessionApi.createSession(
            SessionApi.apiKeyHeader(apiKey),
            String.format("Bearer %s", isamAccessToken),
            FacialBioSessionRequest(uuid),
        )
        // Non-2xx responses carry the same JSON shape in the error body
        val result: FacialBioSessionResponse? = if (response.raw().code in 200..299) {
            // A 2xx with an empty body gives null here and reaches the throw below.
            response.body()
        } else {
            val adapter = MoshiProvider.getMoshi()
                .adapter<FacialBioSessionResponse>(FacialBioSessionResponse::class.java, emptySet(), null)
            ErrorBodyParser.parse(adapter, response.errorBody()?.string())
        }
        if (result == null) {
            // Thrown rather than reported, so it leaves run and is handled by whatever exception
            // handler the calling coroutine context has.
            throw RuntimeException("Missing response body")
        }
        if (result.status == "SUCCESS") {
            if (result.responsedata?.token != null) {
                viewModel.trackState("init_session_success")
                viewModel.logStep("frob_scan_start")
                // The null check above lets the token be passed as a non-null value.
                viewModel.startScan(result.responsedata.token)
            } else {
                viewModel.trackState("no_sp_token")
                viewModel.emitFailure(FailureEvent.CodeFailureEvent("83-99902"))
                viewModel.uiEvents.tryEmit(UiEvent.SessionEndedEvent)
            }
        } else {
            // A failed reply with no errordata falls back to the same code used when the token is
            // missing.
            val errorCode = result.errordata?.code ?: "83-99902"
            Timber.w(
                "Debug -- %s failed, message -- %s",
                logTag,
                "Face verification session init failed with error=$errorCode HttpError=${response.raw().code}",
            )
            viewModel.trackState(String.format("init_session_error: %s", errorCode))
            viewModel.emitFailure(FailureEvent.CodeFailureEvent(errorCode))
            viewModel.uiEvents.tryEmit(UiEvent.SessionEndedEvent)
        }
    }
}
