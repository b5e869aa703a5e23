// Stand-in for the face-check vendor SDK's entry class (com.jallelor.sdk.JalleLor), which is not in
// the tree and is served by no registry. It holds only what the app calls: the outcome of a scan
// session, as the launcher (JalleLorFlowLauncher) reports it.
package com.jallelor.sdk

import com.jallelor.sdk.core.exception.JalleLorException

object JalleLor {

    /** Why a scan ended without a capture the server can verify. */
    enum class FailureReason {
        FACE_TOO_CLOSE, TOO_DARK, TOO_MUCH_MOVEMENT, TOO_BRIGHT, NOT_SUPPORTED, SUNGLASSES,
        OBSCURED_FACE, FACE_TOO_FAR, MISALIGNED_FACE, EYES_CLOSED, USER_TIMEOUT, UNKNOWN,
    }

    class FailureResult(val reason: FailureReason) {
        override fun toString() = "FailureResult($reason)"
    }

    /** The states of one scan session, in the order a launcher reports them. */
    sealed class SessionState {
        /** The camera is open and the user is being guided to a capture. */
        object InProgress : SessionState()

        /** A capture was taken and sent under the session token; the app asks its server for the result. */
        class Completed(val sessionToken: String) : SessionState()

        /** The scan ended without a capture. */
        class Failed(val failureResult: FailureResult) : SessionState()

        /** The scan could not run (no permission, no camera, no network). */
        class Errored(val exception: JalleLorException) : SessionState()
    }
}
