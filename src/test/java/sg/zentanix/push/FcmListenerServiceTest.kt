package sg.zentanix.push

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import common.SgNotifyModule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    // With no module a push is dropped, and a module that fails on a payload does not take the
    // service down.
    @Test
    fun noModuleOrAFailingOneDropsThePush() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        service.sgNotifyModule = null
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

    // As the app makes it: a new token subscribes to the topic of the graph's inbox module
    // ("global"); firebase-messaging keeps the subscription in its topic store (once the store is
    // ready on Firebase's own thread and the main looper runs the call's continuation) until it
    // syncs it. The store is Firebase's own: its default app and store outlive each test's
    // application, so the store is read through the FirebaseMessaging the service calls.
    @Test
    fun aNewTokenSubscribesToTheInboxModulesTopic() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        service.onNewToken("token-1")

        val subscriber = FirebaseMessaging.getInstance().call("getTopicsSubscriberTask") as Task<*>
        fun queued() = if (!subscriber.isComplete) emptyList()
            else (subscriber.result!!.call("getStore")!!.call("getOperations") as List<*>).map { it!!.call("serialize") }
        val until = System.currentTimeMillis() + 60_000
        while (queued().isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("S!global"), queued())
        subscriber.result!!.call("getStore")!!.call("clearTopicOperations")
    }

    private fun Any.call(name: String): Any? = javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)
}
