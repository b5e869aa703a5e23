package sg.zentanix.activity

import android.content.DialogInterface
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import android.net.NetworkCapabilities
import android.os.Looper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.shadows.ShadowNetworkCapabilities
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.UpdateMaintenanceObject
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.TermsDialogFragment
import android.widget.CheckBox
import android.widget.TextView
import common.ActionDialog
import sg.zentanix.model.MaintenanceObj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrInitializationActivityTest {
    // The QR start is injected by the app's graph and, on a fresh install, asks for the terms of use.
    @Test
    fun aFreshInstallStartedByQrIsAskedForTheTerms() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val activity = Robolectric.buildActivity(QrInitializationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertSame((app.generatedComponent() as AppComponent).preferences, activity.sharedPreferences)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("TOU_PRIVACY_DIALOG_FRAG_TAG") is TermsDialogFragment)
    }

    // A rotation, which dismisses the terms dialog before restoring it, does not accept the terms.
    @Test
    fun aRotationDoesNotAcceptTheTerms() {
        val controller = Robolectric.buildActivity(QrInitializationActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controller.get().sharedPreferences.getBoolean("touAccept", false))
    }

    // Maintenance coming (code 56): the notice that the check kept is shown with its own text and
    // a box to stop showing it.
    @Test
    fun aComingMaintenanceShowsTheNoticesText() {
        val activity = Robolectric.buildActivity(QrInitializationActivity::class.java).setup().get()
        QrInitializationActivity.maintenanceState(activity)
            .setMaintenance(MaintenanceObj(false, "Down on Sunday 2 to 4 am", "m1", 0, 0, null))
        QrInitializationActivity.handleValue(activity, 56)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("MAINTENANCE_SOON_DIALOG_FRAG_TAG") as ActionDialog
        val window = dialog.dialog!!.window!!.decorView
        assertEquals("Down on Sunday 2 to 4 am", window.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Don't show this again", window.findViewById<CheckBox>(android.R.id.checkbox)!!.text.toString())
    }

    /** Starts the QR start, accepts the terms online, runs [publish] and waits for the dialog the start then shows. */
    private fun startWith(publish: (AppComponent) -> Unit = {}): Pair<QrInitializationActivity, ActionDialog> {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val activity = Robolectric.buildActivity(QrInitializationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val terms = activity.supportFragmentManager.findFragmentByTag("TOU_PRIVACY_DIALOG_FRAG_TAG") as TermsDialogFragment
        (terms.dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        publish(app.generatedComponent() as AppComponent)

        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<ActionDialog>().firstOrNull()
        val deadline = System.currentTimeMillis() + 60_000
        while (shown() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to shown()!!
    }

    private fun notice(minOs: Int = 0, nonMandatory: List<Int>? = null) = { graph: AppComponent ->
        graph.appUpdateSubject.value = MaintenanceAppUpdateSubject(
            UpdateMaintenanceObject(minOs, nonMandatory, Int.MAX_VALUE, "99.0", null, null, null, null, null, false, false, false, false, false, false, false, false),
            true, false, null)
    }

    // The QR start reads the start-up check's notice as the launcher does: after the terms, online, a
    // notice for a newer Android than the device's gets the QR start's not-compatible dialog.
    @Test
    fun aNoticeForANewerAndroidShowsTheNotCompatibleDialog() {
        assertEquals("NOT_COMPATIBLE_OS_FRAG_TAG", startWith(notice(minOs = 99)).second.tag)
    }

    // A newer mandatory version that Play installed: the QR start's update dialog (ShowQrUpdateDialog),
    // whose Update opens the app's store page and closes the start.
    @Test
    fun aMandatoryUpdateFromPlayOpensTheStore() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        @Suppress("DEPRECATION") app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val (activity, dialog) = startWith(notice(nonMandatory = listOf(-1)))
        assertEquals("APP_UPDATE_DIALOG_FRAG_TAG", dialog.tag)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    // A newer version of an app that Play did not install: the QR start's app-not-in-store dialog
    // (AppNotInStoreDialogAction), with its Continue and Cancel.
    @Test
    fun aNewerVersionOutsidePlayShowsTheAppNotInStore() {
        val dialog = startWith(notice()).second.dialog as AlertDialog
        assertEquals("Continue", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
    }

    // No notice comes (the servers' addresses are hidden strings): after its five-second wait the QR
    // start asks the user to check the connection (NoConnectionDialogAction), with Retry alone.
    @Test
    fun withoutANoticeTheQrStartAsksToCheckTheConnection() {
        val dialog = startWith().second
        assertEquals("NO_CONNECTION_DIALOG_FRAG_TAG", dialog.tag)
        assertEquals("Retry", (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }
}
