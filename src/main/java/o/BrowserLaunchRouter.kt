package o

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.fragment.app.Fragment
import common.HyperlinkHandler
import sg.zentanix.model.EserviceItem
import sg.zentanix.sp.R
import sg.zentanix.viewModel.EserviceNameComparator

/**
 * Turns the stored e-services into the list that the e-service screens show and open in the
 * browser: only those that have a kick-off url to open, in order of name.
 */
object BrowserLaunchRouter {
    @JvmStatic
    fun mapEServices(eServices: List<EserviceItem>): List<EserviceItem> =
        eServices.filter { !it.kickOffUrl.isNullOrBlank() }
            .sortedWith(EserviceNameComparator<EserviceItem>())

    /** The user's favourites among [eServices], in their order. */
    @JvmStatic
    fun favourites(eServices: List<EserviceItem>): List<EserviceItem> = eServices.filter { it.isFavourite }

    // eservice: opening an e-service's page in the phone's browser, as the shortcut and the
    // authentication screens do.
    /**
     * Opens [url] in the browser over [fragment]'s activity and tells how it went: B099 when there
     * is no address, W002 when no browser is installed (the screens then offer one), W001 when the
     * browser could not be started, LAUNCH_BROWSER_SUCCESS otherwise.
     */
    @JvmStatic
    fun launchBrowser(url: String?, fragment: Fragment): String {
        if (url.isNullOrBlank()) return "B099"
        val activity = fragment.requireActivity()
        if (!HyperlinkHandler.isBrowserAvailable(activity)) return "W002"
        val intent = HyperlinkHandler.createIntent(url, activity, null) ?: return "W002"
        return try {
            activity.startActivity(intent)
            "LAUNCH_BROWSER_SUCCESS"
        } catch (e: ActivityNotFoundException) {
            "W001"
        }
    }

    /**
     * The portal's security preferences, opened as an e-service when access is blocked; its page is
     * the setting ndi.portal.security.url (none without it: the screens then report no address).
     */
    @JvmStatic
    fun getEserviceItem(context: Context): EserviceItem = EserviceItem(
        eServiceName = context.getString(R.string.access_blocked_security_preferences_text),
        eServiceId = "SP_SECURITY_PREFERENCES",
        kickOffUrl = System.getProperty("ndi.portal.security.url"),
    )

    /** The profile update (settings' profile row), opened as an e-service; its page comes with its login. */
    @JvmStatic
    fun eserviceFor(context: Context): EserviceItem =
        EserviceItem(eServiceName = context.getString(R.string.profile_settings), eServiceId = "SP_HOME_UPDATE_PROFILE")
}
