package sg.zentanix.core.ui.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.core.ui.theme.SpmCdiTheme
import sg.zentanix.fragment.composeNodes
import sg.zentanix.fragment.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BasicTabsLayoutTest {

    private fun shown(startAt: Int): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val tabs = listOf(
            TabItem(index = 0, tabText = "Email") { Text("Write to us") },
            TabItem(index = 1, tabText = "Call") { Text("Ring the hotline") },
        )
        activity.setContent {
            SpmCdiTheme(darkTheme = false) {
                BasicTabsLayout(tabItemList = tabs, tabPagerState = initialIndexTabPagerState(startAt, tabs))
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return composeNodes(activity.window.decorView).texts()
    }

    @Test
    fun theTabsShowTheirLabelsAndThePageOfTheTabAskedFor() {
        val second = shown(startAt = 1)
        assertTrue(second.containsAll(listOf("Email", "Call", "Ring the hotline")))
        assertFalse("Write to us" in second)
    }

    @Test
    fun anIndexNoTabCarriesOpensTheFirstTab() {
        val first = shown(startAt = 7)
        assertTrue("Write to us" in first)
        assertFalse("Ring the hotline" in first)
    }
}
