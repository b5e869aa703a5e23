package sg.zentanix.db

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.SessionRequestConsumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.core.model.AuthNotificationData
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.core.model.UsedDeviceInfo

@RunWith(RobolectricTestRunner::class)
class AuthPushNotificationDBTest {
    // A request is listed by its qr until it is consumed.
    @Test
    fun storesAuthenticationRequests() = runBlocking(Dispatchers.IO) {
        val requests = AuthPushNotificationDB.getInstance(ApplicationProvider.getApplicationContext()).requestDao()
        val request = AuthenticationRequest(notification_data = null)
        request.messageId = "r1"
        request.messageType = "AUTH"
        request.qr = 7
        assertEquals(1, requests.cancel(request))
        assertEquals(listOf("r1"), requests.observeRequests(listOf(7)).first().map { it.messageId })
        assertEquals(1, requests.cancel(setOf("r1")))
        assertEquals(0, requests.observeRequests(listOf(7)).first().size)
    }

    // A request as a push brings it keeps its notification data, the device it names included.
    @Test
    fun aRequestKeepsItsNotificationData() = runBlocking<Unit>(Dispatchers.IO) {
        val requests = AuthPushNotificationDB.getInstance(ApplicationProvider.getApplicationContext()).requestDao()
        val request = AuthenticationRequest(notification_data = AuthNotificationData("r2", UsedDeviceInfo("Chrome"), 9L, "ABC", "now", "Tax"))
        request.messageId = "r2"
        request.messageType = "AUTH"
        request.qr = 8
        assertEquals(1, requests.cancel(request))
        val stored = requests.observeRequests(listOf(8)).first().single().notification_data!!
        assertEquals("Chrome" to "Tax", stored.used_device_info!!.browser_type to stored.eservice_name)
        requests.cancel(setOf("r2"))
    }

    // The push screen's Dismiss writes the request back as consumed over its stored row; a request
    // with no stored row is not written.
    @Test
    fun dismissConsumesOnlyAStoredRequest() = runBlocking<Unit>(Dispatchers.IO) {
        val db = AuthPushNotificationDB.getInstance(ApplicationProvider.getApplicationContext())
        fun request(id: String) = AuthenticationRequest(notification_data = null).apply { messageId = id; messageType = "AUTH"; qr = 9 }
        db.requestDao().cancel(request("r3"))
        assertTrue(SessionRequestConsumer.consumeAuthRequest(db, request("r3")))
        assertFalse(SessionRequestConsumer.consumeAuthRequest(db, request("r4")))
        assertEquals(0, db.requestDao().observeRequests(listOf(9)).first().size)
        assertEquals(0, db.requestDao().cancel(setOf("r4")))
    }
}
