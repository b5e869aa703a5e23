package sg.zentanix.sgid.utility.sgid

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityOptionsCompat
import sg.zentanix.sgid.R
import sg.zentanix.sgid.activity.SgidRequestActivity

/**
 * Util for sgID QR scan deep link handling.
 */
object SgidQrScanUtil {

    /**
     * Builds the intent and animation options to launch SgidRequestActivity for a deeplink URL.
     *
     * @param context Context for creating the intent
     * @param sgidQrCodeText Full sgID deep link URL (must contain request_id query param)
     * @param openInMobile Value for "openInMobile" extra
     * @return Pair(intent, options) or null if request_id is missing/empty
     */
    @JvmStatic
    fun buildRequestIntent(
        context: Context,
        sgidQrCodeText: String,
        openInMobile: Boolean
    ): Pair<Intent, ActivityOptionsCompat>? {
        val uri = Uri.parse(sgidQrCodeText)
        val requestId = uri.getQueryParameter("request_id")
        // The query parameter is null when request_id is absent and empty when it has no value;
        // both stop here so the activity is never launched without an id.
        if (requestId.isNullOrEmpty()) {
            return null
        }

        val intent = Intent(context, SgidRequestActivity::class.java).apply {
            // Assignment replaces any flags. NEW_TASK is required when the context is not an
            // Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("openInMobile", openInMobile)
            // The whole deep link is passed on, not only the extracted request_id.
            putExtra("requestUri", sgidQrCodeText)
            putExtra("sg.zentanix.sp.applink", true)
        }

        val options = ActivityOptionsCompat.makeCustomAnimation(
            context,
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )

        return Pair(intent, options)
    }
}
