package sg.zentanix.push

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.messaging.RemoteMessage
import common.SgNotifyModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.PushMessage
import sg.zentanix.push.service.FcmListenerService

@RunWith(RobolectricTestRunner::class)
class FcmListenerServiceTest {
    private class Inbox(val fails: Boolean = false) : SgNotifyModule {
        val received = mutableListOf<PushMessage>()
        override val source = "global"
        override fun onMessageReceived(pushMessage: PushMessage) {
            if (fails) throw IllegalStateException("bad payload")
            received += pushMessage
        }
        override fun observeUnreadCount() = error("unused")
        override fun clearInbox() = error("unused")
        override fun deleteExpiredMessages() = error("unused")
        override fun insertWelcomeMessage(context: Context) = error("unused")
        override suspend fun fetchCategories() = error("unused")
        override suspend fun fetchPendingStepUpAuthRequest(topic: String, triggerTime: Int, prefs: SharedPreferences) = error("unused")
    }

    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    // The service is injected from the app's graph on create (through its push component); a data
    // message goes to the inbox module as an FCM push, a payload with a plain "message" entry does
    // not.
    @Test
    fun dataMessagesGoToTheInboxModule() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        val inbox = Inbox()
        service.sgNotifyModule = inbox

        service.onMessageReceived(push("msg_id" to "m1", "title" to "Hello"))
        service.onMessageReceived(push("message" to "plain"))

        assertEquals(listOf(PushMessage.FcmMessage(mapOf("msg_id" to "m1", "title" to "Hello"))), inbox.received)
    }

    // Without an inbox module (the app's graph has none yet) a push is dropped; a module that fails
    // on a payload does not take the service down.
    @Test
    fun noModuleOrAFailingOneDropsThePush() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        service.onMessageReceived(push("msg_id" to "m2"))
        service.sgNotifyModule = Inbox(fails = true)
        service.onMessageReceived(push("msg_id" to "m3"))
    }
}
