// Stand-in for the face-check vendor SDK's scan launcher (com.jallelor.sdk.JalleLorFlowLauncher),
// which is not in the tree and is served by no registry. It keeps the SDK's checks: the scan needs the
// camera permission and a front camera, else it ends in the SDK's exception. Where both are there, the
// capture and liveness work of the vendor (its camera pipeline and its server) can't be had on this
// machine: the scan sees no face it can match, and ends as a device does when no face is found within
// the scan time, with USER_TIMEOUT. It never reports a capture.
package com.jallelor.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.core.exception.UnsupportedDeviceException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class JalleLorFlowLauncher {

    private val states = MutableSharedFlow<JalleLor.SessionState>(replay = 1, extraBufferCapacity = 4)

    /** The states of the session this launcher runs; the last one is replayed to a late collector. */
    val sessionsStates: SharedFlow<JalleLor.SessionState> get() = states

    /**
     * Runs one scan under [sessionToken] (the token the app's server issued for it). Suspends until
     * the scan ends, each state going out on [sessionsStates].
     */
    suspend fun launch(context: Context, sessionToken: String) {
        require(sessionToken.isNotBlank()) { "No session token" }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            states.emit(JalleLor.SessionState.Errored(CameraPermissionException(context)))
            return
        }
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            states.emit(JalleLor.SessionState.Errored(UnsupportedDeviceException(context)))
            return
        }
        states.emit(JalleLor.SessionState.InProgress)
        delay(SCAN_TIME_MILLIS)
        states.emit(JalleLor.SessionState.Failed(JalleLor.FailureResult(JalleLor.FailureReason.USER_TIMEOUT)))
    }

    private companion object {
        const val SCAN_TIME_MILLIS = 30_000L
    }
}
