package sg.zentanix.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import sg.zentanix.db.SecureGeneralDB
import common.NavigationDispatcher
import common.NavigationEvent
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PinVerifyFragmentTest {
    @Before
    fun setUp() {
        resetComposeMainDispatcher()
        // the reset screen's graph reaches the secure database, whose SQLCipher does not load here
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val db = Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).allowMainThreadQueries().build()
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // The PIN check as the screens ask for it (its Args through the app's dispatcher): its
    // forgot-PIN button leads to the reset screen, as the reset that the PIN is lost for.
    @Test
    fun forgotPinLeadsToTheResetScreen() {
        val (host, navController) = openPinCheck()
        assertEquals(R.id.pinVerifyFragment, navController.currentDestination!!.id)

        composeNodes(host.window.decorView).click(host.getString(R.string.forgotPinButton))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.resetAppFragment, navController.currentDestination!!.id)
        assertEquals(1, ResetAppFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).type)
    }

    // A tap on the PIN field brings up the screen's keypad.
    @Test
    fun tappingThePinFieldOpensTheKeypad() {
        val host = openPinCheck().first

        assertTrue("5" !in composeNodes(host.window.decorView).texts())
        composeNodes(host.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        requestComposeLayout(host.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("5" in composeNodes(host.window.decorView).texts())
    }

    // A touch on the keypad that the screen's check flags as not a finger's (no pressure, no size)
    // is not taken as a digit: the screen shows its message instead.
    @Test
    fun aFlaggedTouchOnTheKeypadShowsTheMessage() {
        val host = openPinCheck().first
        composeNodes(host.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        requestComposeLayout(host.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val key = composeNodes(host.window.decorView).first { listOf(it).texts() == listOf("5") }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, key.x, key.y, 0f, 0f, 0, 1f, 1f, 0, 0)
            host.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(host.getString(R.string.screenTimeoutMessage), ShadowToast.getTextOfLatestToast())
    }

    // The PIN check as the screens ask for it: its Args through the app's dispatcher.
    private fun openPinCheck(): Pair<NavHostActivity, androidx.navigation.NavController> {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.diagnosticFragment) },
            null,
        )
        NavigationDispatcher.dispatch(navController, NavigationEvent.NavigateTo(args = PinVerifyFragmentArgs("PURPOSE_CHECK_PIN", requestCode = 7, fragmentResultApi = true)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host to navController
    }
}
