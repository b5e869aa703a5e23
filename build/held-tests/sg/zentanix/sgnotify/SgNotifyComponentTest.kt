package sg.zentanix.sgnotify

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.model.PushMessage
import sg.zentanix.sgnotify.di.SgNotifyFeatureImpl
import sg.zentanix.sgnotify.di.module.InboxNetworkModule
import sg.zentanix.sgnotify.service.InboxStandIn

// The app's graph hands out the inbox module, which its component (built from the app's entry
// points) has injected: a push it receives is kept in the inbox database.
@RunWith(RobolectricTestRunner::class)
class SgNotifyComponentTest {
    private val inbox = InboxStandIn().start()

    @After
    fun stop() = inbox.stop()

    @Test
    fun theAppsInboxModuleIsInjectedByItsComponent() = runBlocking {
        System.setProperty(InboxNetworkModule.SETTING_URL, inbox.baseUrl())
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        // The request-assertion interceptor's secure database on Room's in-memory builder: SQLCipher's
        // native library does not load on the JVM.
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).build())
        val graph = app.generatedComponent() as AppComponent

        val module = graph.sgNotifyModule() as SgNotifyFeatureImpl
        Thread { module.onMessageReceived(PushMessage.FcmMessage(mapOf("msg_id" to "m1", "title" to "Your pass", "body" to "Ready"))) }
            .apply { start() }.join()

        assertSame(module, graph.sgNotifyModule())
        assertEquals("Your pass", module.inboxDB.inboxDao().getMessageById("m1")!!.title)
    }
}
