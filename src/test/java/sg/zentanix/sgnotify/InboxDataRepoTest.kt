package sg.zentanix.sgnotify

import androidx.room.Room
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import auth.CoroutineClock
import auth.NdiAspStandIn
import auth.NdiSettings
import common.MoshiProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject
import sg.zentanix.sgnotify.service.InboxRetrofitService
import sg.zentanix.sgnotify.service.InboxStandIn
import sg.zentanix.sgnotify.utility.InboxDataRepo

// The inbox repository on the inbox database and the inbox stand-in (through the request assertion
// interceptor). Each server call first reads the device's uuid through a class named only in hidden
// form, so the call stops there, as the code does without it: what the repository does locally
// before the call stays, and nothing reaches the stand-in.
@RunWith(RobolectricTestRunner::class)
class InboxDataRepoTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = InboxDB.getInstance(app)!!
    private val inbox = InboxStandIn().start()
    private val asp = NdiAspStandIn().start()

    private val repo: InboxDataRepo by lazy {
        System.setProperty(NdiSettings.SETTING_URL, asp.baseUrl())
        val interceptor = NdiRequestAssertionInterceptor(
            NdiSettings(),
            Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureGeneralDB::class.java).build(),
            CoroutineClock()
        )
        val service = Retrofit.Builder().baseUrl(inbox.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.getMoshi())).build()
            .create(InboxRetrofitService::class.java)
        InboxDataRepo(app, db, service)
    }

    @After
    fun stop() {
        System.clearProperty(NdiSettings.SETTING_URL)
        inbox.stop()
        asp.stop()
    }

    @Test
    fun readMarkIsKeptLocallyAndPendingWhenTheServerCallStops() = runBlocking {
        val unread = InboxMessage("m1", senderName = "Agency", category = "FOR_ACTION", serverStatus = InboxMessage.STATUS_NONE)
        db.inboxDao().insertMessages(listOf(unread, unread.copy(messageId = "m2")))

        val failure = runCatching { repo.markMessagesRead("hash", listOf("m1"), "Inbox List") }.exceptionOrNull()

        assertTrue(failure is ClassNotFoundException)
        val marked = db.inboxDao().getMessageById("m1")!!
        assertEquals(InboxMessage.STATUS_READ, marked.serverStatus)
        // The read action waits for the next pending-actions run.
        assertEquals(InboxMessageActionRequestObject("READ", "Inbox List"), marked.actionRequest)
        val pending = db.inboxDao().getAllMessageIds()
        assertTrue("m1" in pending && "m2" !in pending)
        assertEquals(InboxMessage.STATUS_NONE, db.inboxDao().getMessageById("m2")!!.serverStatus)
        assertTrue(inbox.authorizations.isEmpty())
    }
}
