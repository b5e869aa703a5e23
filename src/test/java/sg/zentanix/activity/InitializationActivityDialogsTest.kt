package sg.zentanix.activity

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.UpdateMaintenanceObject

/**
 * The launcher's answers to the update and maintenance notice that the app's start-up check
 * publishes (the graph's appUpdateSubject): once the terms are accepted, online, the launcher's view
 * model reads the notice against the installed app (auth.MaintenanceHandler) and the launcher shows
 * the dialog for its code.
 */
@RunWith(RobolectricTestRunner::class)
class InitializationActivityDialogsTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    private fun notice(minOs: Int = 0, versionCode: Int = Int.MAX_VALUE) =
        UpdateMaintenanceObject(minOs, null, versionCode, "99.0", null, null, null, null, null, false, false, false, false, false, false, false, false)

    /** Starts the launcher, accepts the terms online and publishes [notice]; returns the dialog it then shows. */
    private fun launchWith(notice: UpdateMaintenanceObject): Pair<InitializationActivity, DialogFragment> {
        val activity = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        (shownDialog(activity)!!.dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        (app.generatedComponent() as AppComponent).appUpdateSubject.value = MaintenanceAppUpdateSubject(notice, true, false, null)

        val deadline = System.currentTimeMillis() + 60_000
        while (shownDialog(activity)?.tag.let { it == null || it == "TOU_PRIVACY_DIALOG_FRAG_TAG" } &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return activity to shownDialog(activity)!!
    }

    // A newer version that Play installed and that is not optional: the update dialog, whose Update
    // opens the app's store page and closes the launcher.
    @Test
    fun aMandatoryUpdateFromPlayOpensTheStore() {
        @Suppress("DEPRECATION") app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val (activity, dialog) = launchWith(notice())
        assertEquals("APP_UPDATE_DIALOG_FRAG_TAG", dialog.tag)

        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    // A notice that asks for a newer Android than the device's: the unsupported-device dialog.
    @Test
    fun aNoticeForANewerAndroidShowsTheUnsupportedDevice() {
        assertEquals("NOT_COMPATIBLE_OS_FRAG_TAG", launchWith(notice(minOs = 99)).second.tag)
    }

    // A newer version while the app was not installed by Play: the app-not-in-store dialog.
    @Test
    fun aNewerVersionOutsidePlayShowsTheAppNotInStore() {
        assertEquals("APP_NOT_IN_STORE_DIALOG_FRAG_TAG", launchWith(notice()).second.tag)
    }

    private fun shownDialog(activity: InitializationActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it.dialog?.isShowing == true }
}
