package sg.zentanix.sgnotify

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sgnotify.model.InboxDataConverter
import sg.zentanix.sgnotify.model.InboxMessageCallToAction

@RunWith(RobolectricTestRunner::class)
class InboxDataConverterTest {
    // Stored actions are JSON under the server's names; a missing type reads as HYPERLINK.
    @Test
    fun actionsRoundTripWithServerNames() {
        val actions = listOf(InboxMessageCallToAction("Pay", "https://x/pay", InboxMessageCallToAction.API, "Sure?"))
        val json = InboxDataConverter.encodeMessages(actions)!!
        assertEquals(actions, InboxDataConverter.decodeMessages(json))
        assertEquals(InboxMessageCallToAction.HYPERLINK,
            InboxDataConverter.decodeMessages("""[{"action_name":"Open","action_url":"u"}]""")!![0].type)
        assertNull(InboxDataConverter.decodeMessages(null))
    }
}
