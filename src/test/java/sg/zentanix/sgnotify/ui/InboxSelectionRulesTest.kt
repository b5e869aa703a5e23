package sg.zentanix.sgnotify.ui

import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.runtime.mutableStateMapOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

// The inbox list's rules: in selection mode a tap toggles a topic in the selection (keyed by its
// topic group) and opens nothing; outside it a tap opens the topic; a row is deleted by an
// end-to-start swipe past 55% of its width, other directions need the whole width.
@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
class InboxSelectionRulesTest {
    private fun topic(group: String, selected: Boolean) = InboxListTopicItem(
        "Passes", group, "Your pass", "Agency", null, null, null, false, 1, 1, "1 Jan", "m-$group", "NEWS_AND_INFO",
        true, selected, false)

    @Test
    fun tapTogglesSelectionInSelectionModeAndOpensOtherwise() {
        val selection = mutableStateMapOf<String, InboxListBaseItem>()
        val opened = ArrayList<String>()
        var selecting = true
        val click = InboxMainScreenItemClick({ selecting }, selection) { opened.add(it.id) }

        click(topic("t1", selected = false))
        assertTrue(selection.containsKey("t1"))
        click(topic("t1", selected = true))
        assertFalse(selection.containsKey("t1"))

        selecting = false
        click(topic("t2", selected = false))
        assertEquals(listOf("t2"), opened)
        assertTrue(selection.isEmpty())
    }

    @Test
    fun onlyAnEndToStartSwipePastFiftyFivePercentDeletes() {
        assertEquals(FractionalThreshold(0.55f), SwipeThresholdProvider(DismissDirection.EndToStart))
        assertEquals(FractionalThreshold(1.0f), SwipeThresholdProvider(DismissDirection.StartToEnd))
    }
}
