package sg.zentanix.fragment

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoBrowserFragmentTest {
    private val results = mutableListOf<Boolean>()

    /** Opens the screen on main_nav_graph in the app's navigation host, collecting the results it reports. */
    private fun open(): ActivityController<NavHostActivity> {
        val controller = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        val host = controller.get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.childFragmentManager.setFragmentResultListener(NoBrowserFragment.BUNDLED_BROWSER_REQUEST_KEY, host) { _, bundle ->
            results += bundle.getBoolean(NoBrowserFragment.BUNDLED_BROWSER)
        }
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.noBrowserFragment) },
            NoBrowserFragmentArgs(type = 1, fragmentResultApi = true).toBundle(),
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return controller
    }

    // With no browser on the phone (and no AppGallery), the screen names the store's browser and
    // its button goes back, reporting that there is still no browser.
    @Test
    fun withoutABrowserItAsksForOneAndBackReportsNone() {
        val host = open().get()
        val nodes = composeNodes(host.window.decorView)
        assertTrue(nodes.texts().containsAll(listOf(host.getString(R.string.headline),
            host.getString(R.string.subtitleType1, "Google Chrome"))))
        nodes.click(host.getString(R.string.back))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(false), results)
    }

    // A browser installed meanwhile is reported when the user comes back to the screen.
    @Test
    fun aBrowserInstalledMeanwhileIsReportedOnReturn() {
        val controller = open()
        assertEquals(emptyList<Boolean>(), results)
        val browser = ComponentName("com.android.chrome", "com.android.chrome.Main")
        shadowOf(controller.get().packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https")
            })
        }
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(true), results)
    }
}
