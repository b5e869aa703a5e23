package sg.zentanix.sgnotify

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import common.Clock
import kotlinx.coroutines.runBlocking
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import common.AnalyticsFeature
import o.AnalyticsTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.fragment.DeepLinkRouterFragmentArgs
import sg.zentanix.model.MessageDrawerObj
import sg.zentanix.model.PushMessage
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.di.module.PushDataHandlerModule
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.utility.InboxPushDataHandler
import sg.zentanix.sgnotify.utility.SilentPushHandler

// A push as the app's push service hands it on: an inbox message becomes an unread row and a
// notification that opens it; a silent push enqueues its reply and leaves the inbox alone.
@RunWith(RobolectricTestRunner::class)
class InboxPushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val noAnalytics = object : AnalyticsFeature {
        override fun logEvent(name: String, bundle: Bundle?) {}
        override fun setUserId(s: String) {}
        override fun setScreenName(screenName: String) {}
        override fun recordError(e: Throwable) {}
    }

    // The test WorkManager is one per process: the next tests get the app's own again.
    @After
    fun dropTheTestWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun inboxPushIsKeptAndShownSilentPushIsAnswered() = runBlocking {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val db = InboxDB.getInstance(app)!!
        val handler = PushDataHandlerModule.providesPushDataHandler(
            InboxPushDataHandler(app, db, AnalyticsTracker(noAnalytics)), SilentPushHandler(object : Clock { override fun now() = 5L }, WorkManager.getInstance(app)))

        val data = mapOf("msg_id" to "m7", "title" to "Your pass", "body" to "Ready to collect", "category" to "MESSAGES",
            "created_date" to "1700000000000", "cta" to """[{"action_name":"Open","action_url":"https://example.org","action_type":"HYPERLINK"}]""")
        Thread { handler.handle(PushMessage.FcmMessage(data)) }.apply { start() }.join()

        val row = db.inboxDao().getMessageById("m7")!!
        assertEquals(InboxMessage.STATUS_NONE, row.serverStatus)
        assertEquals("Open", row.callToAction!!.single().name)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("Ready to collect", shown.single().extras.getString("android.text"))
        // On the channel the dashboard reports on; a tap opens the dashboard's router on the inbox link.
        assertEquals("Inbox messages", shown.single().channelId)
        assertNotNull(NotificationManagerCompat.from(app).getNotificationChannel("Inbox messages"))
        val tap = shadowOf(shown.single().contentIntent).savedIntents.last()
        assertEquals("sg.zentanix.activity.DashBoardActivity", tap.component!!.className)
        assertTrue(MessageDrawerObj().isMessageDrawerDelayed(tap, false, false, false))
        val link = DeepLinkRouterFragmentArgs.fromBundle(tap.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!)
        assertEquals("m7", link.deeplinkDestinationArguments!!.getString("inboxMessageId"))
        assertEquals("System Drawer", link.deeplinkDestinationArguments!!.getString("inboxMessageViewTrigger"))

        handler.handle(PushMessage.FcmMessage(mapOf("action" to "getAttributes", "id" to "s1")))
        val reply = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SILENT_PUSH_REPLY_WORKER-s1").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, reply.state)
        assertNull(db.inboxDao().getMessageById("s1"))
    }
}
