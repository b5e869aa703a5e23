package sg.zentanix.activity

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.TermsDialogFragment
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
}
