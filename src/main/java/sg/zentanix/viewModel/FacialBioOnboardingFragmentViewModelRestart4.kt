/*
 * Turns one facial-bio session response into a session-state update: execute logs the outcome,
 * then publishes a pair through the model's session state, 2 with the token on success, 3 with an
 * error code otherwise.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.FacialBioSessionResponse

class FacialBioOnboardingFragmentViewModelRestart4(
    private val response: FacialBioSessionResponse,
    private val model: FacialBioOnboardingFragmentViewModel
) {

    fun execute() {
        // Only the exact status SUCCESS counts; any other status takes the error branch.
        if (response.status == "SUCCESS") {
            val token = response.responsedata?.token
            // A successful status without a token is still published as failure, reusing the error
            // branch's fallback code.
            if (token != null) {
                model.logMessage("init_session_success")
                model.logEvent("frob_scan_start")
                FacialBioOnboardingFragmentViewModel.getSessionState(model)
                    .publish(Pair(2, token))
            } else {
                model.logMessage("no_sp_token")
                FacialBioOnboardingFragmentViewModel.getSessionState(model)
                    .publish(
                        Pair(
                            3,
                            "83-99902"
                        )
                    )
            }
        } else {
            // Falls back to the default error code when the response carries none
            val errorCode = response.errordata?.code ?: "83-99902"
            // A response with no errordata logs init_session_error: 83-99902.
            model.logMessage(String.format("init_session_error: %s", errorCode))
            FacialBioOnboardingFragmentViewModel.getSessionState(model)
                .publish(Pair(3, errorCode))
        }


    }
}
