package sg.zentanix.push

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.messaging.RemoteMessage
import common.SgNotifyModule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import sg.zentanix.fragment.secureGeneralDbInMemory
import sg.zentanix.model.PushMessage
import sg.zentanix.push.service.FcmListenerService
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.model.InboxMessage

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

    // The graph's inbox module, which the service is given as it is made, reaches the secure
    // database (the request-assertion interceptor's): Room's in-memory form, as SQLCipher has no host build.
    @Before
    fun setUp() = secureGeneralDbInMemory()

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

    // A push the module cannot keep, or a module that fails on a payload, does not take the service
    // down.
    @Test
    fun noModuleOrAFailingOneDropsThePush() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        service.onMessageReceived(push("msg_id" to "m2"))
        service.sgNotifyModule = Inbox(fails = true)
        service.onMessageReceived(push("msg_id" to "m3"))
    }

    // As the app makes it: the service's push component hands it the inbox module of the app's graph,
    // whose push handler keeps a data message (received on FCM's worker thread) as an unread inbox row.
    @Test
    fun aPushReachesTheGraphsInboxModuleAndBecomesAnInboxRow() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        val message = push("msg_id" to "fcm-graph-1", "title" to "Your pass", "body" to "Ready to collect",
            "category" to "MESSAGES", "created_date" to "1700000000000")
        Thread { service.onMessageReceived(message) }.apply { start() }.join()

        val row = runBlocking { InboxDB.getInstance(service)!!.inboxDao().getMessageById("fcm-graph-1") }
        assertEquals(InboxMessage.STATUS_NONE, row!!.serverStatus)
    }
}
