package o

import kotlinx.coroutines.CoroutineScope
import sg.zentanix.viewModel.QrIdFragmentViewModel

/**
 * Handles the holder's answer to the auth prompt: an approval hands the session data to the
 * view model and starts verification, a refusal is logged and closes the screen.
 */
internal fun VerifyAuthFragment.onAuthDecision(approved: Boolean): suspend CoroutineScope.() -> Unit = {
    if (approved) {
        // The session values are copied onto the view model before startVerification is called, so
        // they are already set when it runs.
        val model: QrIdFragmentViewModel = viewModel
        model.sessionId = sessionId
        model.displayNonce = displayNonce
        model.clientId = clientId
        model.startVerification()
    } else {
        // Logged before either exit path.
        logEvent(analytics, "sg_verify_auth_cancel_v1")
        // Either the whole activity goes away or only this screen is left.
        if (args.finishOnCancel) {
            finishActivity(parentActivity)
        } else {
            navigateBack()
        }
    }
}
