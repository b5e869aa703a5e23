package sg.zentanix.sgnotify

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import common.AnalyticsFeature
import java.util.TimeZone
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import o.AnalyticsTracker
import o.DispatcherProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.model.AppState
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxTopic
import sg.zentanix.sgnotify.model.InboxTopicPinRequest
import sg.zentanix.sgnotify.service.InboxRetrofitService
import sg.zentanix.sgnotify.utility.InboxDataRepo
import sg.zentanix.sgnotify.utility.InboxException
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel_Factory
import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel_Factory_Impl

// The inbox screen's view model, made by its own assisted factory: the topic's message count
// comes from the inbox database (messages marked deleted left out); pinning a topic pins it in the
// cache at once and keeps the request pending (the server call first reads the user's id through a
// hidden class, so it stops there); a 503 with the server's maintenance window shows it as days and
// times in the device's zone, one whose body is not that window falls back to the "soon" text,
// other errors leave it unset.
@RunWith(RobolectricTestRunner::class)
class InboxFragmentViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val db = Room.inMemoryDatabaseBuilder(app, InboxDB::class.java).allowMainThreadQueries().build()
    private val analytics = AnalyticsTracker(object : AnalyticsFeature {
        override fun logEvent(name: String, bundle: Bundle?) {}
        override fun setUserId(s: String) {}
        override fun setScreenName(screenName: String) {}
        override fun recordError(e: Throwable) {}
    })
    // No call in these rules reaches the server.
    private val service = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(InboxRetrofitService::class.java)
    ) { _, method, _ -> throw AssertionError("no server call expected: ${method.name}") } as InboxRetrofitService

    private val viewModel: InboxFragmentViewModel = InboxFragmentViewModel_Factory_Impl.create(
        InboxFragmentViewModel_Factory.create(
            Provider { app }, Provider { app.getSharedPreferences("test", 0) },
            Provider { InboxDataRepo(app, db, service) }, Provider { MutableStateFlow(AppState()) },
            Provider { MutableStateFlow(true) }, Provider { DispatcherProvider() },
            Provider { MutableSharedFlow<Boolean>() }, Provider { analytics }
        )
    ).get().create(SavedStateHandle())

    @After
    fun close() = db.close()

    @Test
    fun topicMessageCountLeavesOutDeletedMessages() {
        runBlocking {
            db.inboxDao().insertMessages(listOf(
                InboxMessage("m1", category = "MESSAGES", topicGroup = "tax"),
                InboxMessage("m2", category = "MESSAGES", topicGroup = "tax"),
                InboxMessage("m3", category = "MESSAGES", topicGroup = "tax", localFlags = InboxMessage.LOCAL_FLAG_DELETED),
                InboxMessage("m4", category = "MESSAGES", topicGroup = "cpf")
            ))
        }
        viewModel.loadMessageCountFromCache("MESSAGES", "tax")
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.messageCountFromCache == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, viewModel.messageCountFromCache)
    }

    @Test
    fun pinningATopicPinsItInTheCacheAndKeepsTheRequestPending() {
        runBlocking { db.inboxTopicDao().insertTopics(listOf(InboxTopic("tax", "Tax", "MESSAGES", null, 0, 1, "m1", false, 0L))) }
        viewModel.markTopicPinned(InboxListTopicItem("Tax", "tax", "Tax", "Agency", null, null, null, true, 0, 1, "", "m1",
            "MESSAGES", false, false, pinned = false))
        // getAllTopics lists the topics with a pending request.
        var pending = runBlocking { db.inboxTopicDao().getAllTopics() }
        val end = System.currentTimeMillis() + 60_000
        while (pending.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            pending = runBlocking { db.inboxTopicDao().getAllTopics() }
        }
        assertEquals(true, pending.single().isPinned)
        assertEquals(InboxTopicPinRequest(true), pending.single().actionRequest)
    }

    @Test
    fun a503ShowsItsMaintenanceWindowOrFallsBackToTheSoonText() {
        viewModel.handleFetchError(InboxException(404, "not found"))
        assertNull(viewModel.maintenanceMessage)
        viewModel.handleFetchError(InboxException(503, "down"))
        assertEquals(app.getString(R.string.inbox_server_maintenance_message_soon), viewModel.maintenanceMessage)
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        try {
            viewModel.handleFetchError(InboxException(503, """{"code":503,"status":"MAINTENANCE","start_time":1700000000000,"end_time":1700007200000}"""))
        } finally {
            TimeZone.setDefault(zone)
        }
        assertEquals("Inbox services will be unavailable from Tuesday, 14 Nov, 10:13 PM GMT to Wednesday, 15 Nov, 12:13 AM GMT.",
            viewModel.maintenanceMessage)
    }
}
