package app

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sg.zentanix.activity.InitializationActivity
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.MaintenanceObj
import sg.zentanix.model.UpdateMaintenanceObject
import sg.zentanix.sp.R
import java.time.Duration

/** The lock screen and the message screen, opened as the app opens them, injected by the app's activity graph. */
@RunWith(RobolectricTestRunner::class)
class LockAndMessageActivitiesTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    @Test
    fun theLockScreenOffersContactUsThenStopsAtTheHiddenLockTime() {
        app.preferences.edit().putInt("APP_LOCKED", 1).commit()
        // as SecureActivity.navigateToLockScreen opens it
        val controller = Robolectric.buildActivity(LockActivity::class.java, Intent().setClassName(app, "app.LockActivity")).create()
        val activity = controller.get()
        assertEquals("Singpass", activity.supportActionBar!!.title)

        // before the deactivation notice is read, the button opens contact us in the navigation host
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.deactivateButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HostActivity::class.java.name, started.component!!.className)
        assertEquals(R.navigation.contact_us_navigation, started.getIntExtra("INTENT_EXTRA_NAV_GRAPH", 0))

        // the lock's time is kept in the user's store, reached only through a hidden class
        val error = assertThrows(Throwable::class.java) { controller.start().resume() }
        assertTrue(generateSequence(error) { it.cause }.any { it is ClassNotFoundException && "hidden class name" in it.message.orEmpty() })
    }

    @Test
    fun theNotificationsMessageOpensSettingsAndClosesOnceTheyAreOn() {
        // as the maintenance check starts it when notifications are off
        val intent = Intent(app, GenericMessageActivity::class.java)
            .putExtra("BUTTON_TEXT", "Go to settings").putExtra("BUTTON_ACTION", 1)
            .putExtra("GENERIC_MSG", "Turn on notifications")
            .putExtra("GENERIC_MSG_2", "Allow notifications in settings to use Singpass app.")
            .putExtra("IMAGE_RES_ID", 2131230940)
        val activity = Robolectric.buildActivity(GenericMessageActivity::class.java, intent).setup().get()
        assertEquals("Turn on notifications", activity.findViewById<TextView>(R.id.txtMessage)!!.text.toString())
        assertEquals("Singpass", activity.supportActionBar!!.title)

        activity.findViewById<Button>(R.id.btnAction)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Back is refused until notifications are on
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enable notifications in settings!", ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)

        @Suppress("UNCHECKED_CAST")
        ((app.generatedComponent() as AppComponent).appUpdateSubject as MutableStateFlow<MaintenanceAppUpdateSubject?>).value =
            MaintenanceAppUpdateSubject(null, true, false, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMaintenanceMessageRestartsTheAppOnceMaintenanceIsOver() {
        val intent = Intent(app, GenericMessageActivity::class.java)
            .putExtra("GENERIC_MSG", "Singpass is under maintenance").putExtra("BUTTON_ACTION", 4)
        val activity = Robolectric.buildActivity(GenericMessageActivity::class.java, intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        val subject = (app.generatedComponent() as AppComponent).appUpdateSubject as MutableStateFlow<MaintenanceAppUpdateSubject?>
        fun notice(inMaintenance: Boolean) = MaintenanceAppUpdateSubject(
            UpdateMaintenanceObject(0, null, 1, "1.0", MaintenanceObj(inMaintenance, "Down on Sunday 2 to 4 am", "m1", 0, 0, null),
                null, null, null, null, false, false, false, false, false, false, false, false),
            true, false, null)

        subject.value = notice(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)

        // the notice that maintenance is over starts the app again from its launcher
        subject.value = notice(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InitializationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
