package sg.zentanix.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import o.LocalAuthManager.AuthDetail

// Reports the authentication outcome (code 1203) once the fragment is resumed and sends consent on success.
internal suspend fun sg.zentanix.fragment.RemoteAuthFragment.collectResult(result: Boolean) {
    var reported = false
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
    // repeatOnLifecycle reruns this block each time the fragment resumes again, so the result is
    // reported only on the first run.
    if (reported) return@repeatOnLifecycle
    reported = true
    if(result) {
        viewModel.setAuthDetail(AuthDetail.AUTHENTICATED to 1203)
        giveConsent = true
        sendConsent()
    } else {
        viewModel.setAuthDetail(AuthDetail.AUTHENTICATION_FAIL to 1203)
        giveConsent = null
    }
    }
}
