/*
 * Result callback for a verification init step: success and failure both call model.proceed(), so
 * a failed init is only logged as a feature_error analytics event and does not stop the flow.
 */
package sg.zentanix.viewModel

import common.AnalyticsExt
import common.ResultCallback
import sg.zentanix.sp.R

class AuthenticationVerifyCallback internal constructor(private val model: AuthenticationVerifyFragmentViewModel) : ResultCallback {
    override fun onSuccess(result: Any?) {
        model.proceed()
    }

    override fun onFailure(e: Exception) {
        val mes = model.notificationWriter()
        val message = model.context().getString(
            R.string.nudetect_scan_failed,
            "nudetect_init",
            e.message
        )
        AnalyticsExt.logEvent(mes,"feature_error", "error", message)
        model.proceed()
    }
}
