package sg.zentanix.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushNotificationMsgJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(PushNotificationMsg::class.java)

    @Test
    fun pushMessageSurvivesARoundTripThroughTheGeneratedAdapter() {
        val json = """{"messageId":"m-1","messageType":"AUTH","notifyMsg":"Log in?","notifyMsgBytes":[1,2,3],"dataToBeSigned":"abc"}"""
        val msg = adapter.fromJson(json)!!
        assertEquals("m-1", msg.messageId)
        assertEquals("AUTH", msg.messageType)
        assertArrayEquals(byteArrayOf(1, 2, 3), msg.notifyMsgBytes)
        assertFalse(msg.consumed)
        val again = adapter.fromJson(adapter.toJson(msg))!!
        assertEquals(msg.messageId, again.messageId)
        assertEquals(msg.dataToBeSigned, again.dataToBeSigned)
        assertArrayEquals(msg.notifyMsgBytes, again.notifyMsgBytes)
    }

    @Test(expected = JsonDataException::class)
    fun aMessageWithoutItsIdIsRefused() {
        adapter.fromJson("""{"messageType":"AUTH"}""")
    }
}
