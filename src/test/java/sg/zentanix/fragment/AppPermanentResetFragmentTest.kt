package sg.zentanix.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppResetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppPermanentResetFragmentTest {
    init {
        secureGeneralDbInMemory()
    }

    // The permanent reset screen in AppResetActivity, started as BaseActivity.resetApp starts it
    // (reason 2, the token expired, with its error code), injected by the app's graph and with its
    // view model from the app's view-model graph: it shows the notice with that error code (not its
    // own fallback, 826-T100); its button first asks the activation state of a class named only in
    // hidden form, so the reset stops there, as the code does without it.
    @Test
    fun anExpiredTokenShowsItsNoticeAndTheResetStopsAtTheHiddenActivationCheck() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppResetActivity::class.java)
            .putExtra("APP_RESET_REASON", 2).putExtra("APP_RESET_ERROR_CODE", "826-T101")
        val host = Robolectric.buildActivity(AppResetActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val nodes = composeNodes(host.window.decorView)
        assertTrue(nodes.texts().containsAll(listOf(host.getString(R.string.vd14), host.getString(R.string.vd05, "826-T101"),
            host.getString(R.string.r027))))
        val failure = runCatching { nodes.click(host.getString(R.string.r027)) }.exceptionOrNull()
        assertTrue(failure is ClassNotFoundException && failure.message!!.startsWith("hidden class name"))
    }

    // audit9: a de-linked app (reason 1, as the token's de-link state starts it) shows the unlinked
    // notice, whose "Contact us" link opens contact us in the same host (app_reset_navigation) with the
    // reset's error code. (Native graphics: the link is found by where the text's layout puts it.)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the notice's text stands clear of its button
    fun aDelinkedAppsNoticeLinksToContactUsWithItsErrorCode() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppResetActivity::class.java)
            .putExtra("APP_RESET_REASON", 1).putExtra("APP_RESET_ERROR_CODE", "826-T401")
        val host = Robolectric.buildActivity(AppResetActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = composeRoot(host.window.decorView)!!
        val nodes = composeNodes(host.window.decorView)
        assertTrue(nodes.texts().contains(host.getString(R.string.vw01)))

        // The link is a span of the notice's text: tap where the layout puts its first letters.
        val text = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Contact us" in it.text } }
        val layout = mutableListOf<TextLayoutResult>().also { text.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        val box = layout.getBoundingBox(layout.layoutInput.text.text.indexOf("Contact us") + 1)
        val x = text.positionInRoot.x + box.center.x
        val y = text.positionInRoot.y + box.center.y
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val navHost = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(R.id.contactUsFragment, navHost.navController.currentDestination!!.id)
        assertEquals("826-T401", navHost.navController.currentBackStackEntry!!.arguments!!.getString("errorCode"))
    }

    private fun composeRoot(view: View): View? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
