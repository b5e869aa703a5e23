package app

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import java.time.Duration

/**
 * The rules of the screens' base (BaseActivity) on each resume, seen on the message screen as the
 * maintenance check opens it, injected by the app's activity graph: the app lock's state, the
 * token de-link watch and the push-authentication requests.
 */
@RunWith(RobolectricTestRunner::class)
class BaseActivityRulesTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    private fun messageScreen() = Robolectric.buildActivity(GenericMessageActivity::class.java,
        Intent(app, GenericMessageActivity::class.java).putExtra("BUTTON_TEXT", "Go to settings")
            .putExtra("BUTTON_ACTION", 1).putExtra("GENERIC_MSG", "Turn on notifications")
            .putExtra("GENERIC_MSG_2", "Allow notifications in settings to use Singpass app.").putExtra("IMAGE_RES_ID", 2131230940))

    /** Runs the main looper in real time until [done] holds (60 s at most). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun aLockedAppOrAnUnfinishedSetUpTakesThePlaceOfTheScreen() {
        app.preferences.edit().putInt("APP_LOCKED", 1).commit()
        val locked = messageScreen().setup().get()
        assertEquals("app.LockActivity", shadowOf(locked).nextStartedActivity.component!!.className)
        assertTrue(locked.isFinishing)

        app.preferences.edit().putInt("APP_LOCKED", -1).commit()
        val setUp = messageScreen().setup().get()
        assertEquals("sg.zentanix.activity.DashBoardActivity", shadowOf(setUp).nextStartedActivity.component!!.className)
        assertTrue(setUp.isFinishing)
    }

    @Test
    fun aDelinkedTokenResetsTheAppAndAnAuthRequestOpensPushAuthentication() {
        app.preferences.edit().putInt("APP_LOCKED", 0).commit()
        val screen = messageScreen().setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())

        // a request waiting: the push-authentication flow opens in the navigation host
        screen.authRequestCount.value = 1
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val push = shadowOf(screen).nextStartedActivity
        assertEquals(HostActivity::class.java.name, push.component!!.className)
        assertEquals(R.navigation.push_authentication_navigation, push.getIntExtra("INTENT_EXTRA_NAV_GRAPH", 0))

        // a state that needs no action leaves the screen; -22 resets the app with its reason and code
        screen.tokenDelinkState.value = 3
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
        screen.tokenDelinkState.value = -22
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val reset = shadowOf(screen).nextStartedActivity
        assertEquals(AppResetActivity::class.java.name, reset.component!!.className)
        assertEquals(5, reset.getIntExtra("APP_RESET_REASON", 0))
        assertEquals("826-T401", reset.getStringExtra("APP_RESET_ERROR_CODE"))
        assertTrue(screen.isFinishing)
    }

    // The watches start on each resume and end as the screen pauses: after the screen has come
    // back twice, one request opens the push flow once.
    @Test
    fun aScreenThatCameBackOpensPushAuthenticationOnce() {
        app.preferences.edit().putInt("APP_LOCKED", 0).commit()
        val controller = messageScreen().setup()
        controller.pause().resume().pause().resume()
        val screen = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        screen.authRequestCount.value = 1
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(HostActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
