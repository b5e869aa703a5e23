package o

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** authverify: hands the user back to the app that asked for a login (an app link's login). */
object AppLinkLauncher {
    /**
     * Opens [url], the asking app's launch address, and then calls [callback]; with no address,
     * or no app to open it, nothing opens and [callback] is still called.
     */
    @JvmStatic
    fun openAppLaunchUrl(url: String?, activity: Activity, callback: (() -> Unit)?) {
        if (!url.isNullOrBlank()) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "No app opens %s", url)
            }
        }
        callback?.invoke()
    }

    /** tssign: [openAppLaunchUrl] as the transaction-signing screen calls it (the partner app's address after signing). */
    @JvmStatic
    fun openDeeplink(deeplinkUrl: String, activity: Activity, callback: (() -> Unit)? = null) =
        openAppLaunchUrl(deeplinkUrl, activity, callback)
}
