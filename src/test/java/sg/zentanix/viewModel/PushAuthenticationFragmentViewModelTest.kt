package sg.zentanix.viewModel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.core.model.AuthNotificationData
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.db.AuthPushNotificationDB

@RunWith(RobolectricTestRunner::class)
class PushAuthenticationFragmentViewModelTest {
    private fun request(id: String, eservice: String, expiry: Long, time: Long = 0) =
        AuthenticationRequest(notification_data = AuthNotificationData(id, null, expiry, null, null, eservice)).apply {
            timeStamp = time
            messageId = id
            messageType = "AUTH"
        }

    // The pending push requests come from the database: per e-service only the first stays
    // active (the newest is listed first) until its expiry passes; the later ones of the same
    // e-service are expired at once. Answering one takes it off the pending list.
    @Test
    fun pendingRequestsExpirePerEServiceAndLeaveWhenAnswered() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val db = AuthPushNotificationDB.getInstance(app)
        val now = System.currentTimeMillis()
        runBlocking(Dispatchers.IO) {
            db.requestDao().cancel(request("a1", "A", now + 3_600_000, time = 2))
            db.requestDao().cancel(request("a2", "A", now + 3_600_000, time = 1))
            db.requestDao().cancel(request("b1", "B", now - 1_000))
        }
        val viewModel = PushAuthenticationFragmentViewModel(app, db)
        val ids = setOf("a1", "a2", "b1")
        val expired = awaitList(viewModel) { list -> list.count { it.messageId in ids } == 3 }
            .filter { it.messageId in ids }.associate { it.messageId to it.expired }
        assertEquals(mapOf("a1" to false, "a2" to true, "b1" to true), expired)

        viewModel.cancelIssuerSideNotification(request("a1", "A", now + 3_600_000))
        val left = awaitList(viewModel) { list -> list.none { it.messageId == "a1" } }
        assertEquals(listOf("a2", "b1"), left.map { it.messageId }.filter { it in ids }.sorted())
    }

    // refresh() schedules one update at the nearest future expiry; when it passes, the request is
    // listed as expired.
    @Test
    fun refreshExpiresARequestWhenItsTimeComes() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val db = AuthPushNotificationDB.getInstance(app)
        runBlocking(Dispatchers.IO) {
            db.requestDao().cancel(request("c1", "C", System.currentTimeMillis() + 3_000, time = 3))
        }
        val viewModel = PushAuthenticationFragmentViewModel(app, db)
        fun c1(list: List<AuthenticationRequest>) = list.firstOrNull { it.messageId == "c1" }
        assertEquals(false, c1(awaitList(viewModel) { c1(it) != null })!!.expired)

        viewModel.refresh()
        assertEquals(true, c1(awaitList(viewModel) { c1(it)?.expired == true })!!.expired)
    }

    private fun awaitList(
        viewModel: PushAuthenticationFragmentViewModel,
        done: (List<AuthenticationRequest>) -> Boolean,
    ): List<AuthenticationRequest> {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.authRequests.value?.let { if (done(it)) return it }
            Thread.sleep(50)
        }
        throw AssertionError("the list did not arrive: ${viewModel.authRequests.value}")
    }
}
