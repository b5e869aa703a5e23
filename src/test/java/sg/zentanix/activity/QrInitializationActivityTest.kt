package sg.zentanix.activity

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.TermsDialogFragment
import android.widget.CheckBox
import android.widget.TextView
import common.ActionDialog
import sg.zentanix.model.MaintenanceObj
import org.junit.Assert.assertEquals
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
}
