package sg.zentanix.fragment

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShareAppFragmentTest {
    // The share screen, opened in the app's navigation host on its arguments and injected by the
    // app's fragment graph, shows its invitation; its button offers the app's link, marked with the
    // entry point, to the apps that can send a text.
    @Test
    fun shareOffersTheLinkOfItsEntryPoint() {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.shareAppFragment) },
            bundleOf("entryPoint" to "Home", "backToHome" to false),
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val nodes = composeNodes(host.window.decorView)
        assertTrue(nodes.texts().contains(host.getString(R.string.spm_app_share_title)))
        nodes.click(host.getString(R.string.spm_app_share_button))

        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://app.example/share?src=gxhomeax"))
    }
}
