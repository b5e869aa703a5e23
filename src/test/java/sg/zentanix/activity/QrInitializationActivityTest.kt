package sg.zentanix.activity

import android.net.ConnectivityManager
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

    // The QR start reads the start-up check's notice as the launcher does: after the terms, online, a
    // notice for a newer Android than the device's gets the QR start's not-compatible dialog.
    @Test
    fun aNoticeForANewerAndroidShowsTheNotCompatibleDialog() {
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
        (app.generatedComponent() as AppComponent).appUpdateSubject.value = MaintenanceAppUpdateSubject(
            UpdateMaintenanceObject(99, null, 1, "1.0", null, null, null, null, null, false, false, false, false, false, false, false, false),
            true, false, null)

        val deadline = System.currentTimeMillis() + 60_000
        while (activity.supportFragmentManager.findFragmentByTag("NOT_COMPATIBLE_OS_FRAG_TAG") == null &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("NOT_COMPATIBLE_OS_FRAG_TAG") is ActionDialog)
    }
}
