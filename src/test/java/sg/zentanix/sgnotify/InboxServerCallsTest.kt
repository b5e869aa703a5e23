package sg.zentanix.sgnotify

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.test.core.app.ApplicationProvider
import auth.CoroutineClock
import auth.NdiAspStandIn
import auth.NdiSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.exception.NoNetworkException
import androidx.room.Room
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.di.module.InboxNetworkModule
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.service.InboxRetrofitService
import sg.zentanix.sgnotify.service.InboxStandIn
import sg.zentanix.sgnotify.utility.InboxPagingSource
import sg.zentanix.sgnotify.utility.InboxTopicRemoteMediator

// The inbox's server calls as the paging pieces make them: through the request assertion
// interceptor (a DPoP-bound token from the token service, kept for reuse) to the inbox stand-in.
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class InboxServerCallsTest {
    private val inbox = InboxStandIn().start()
    private val asp = NdiAspStandIn().start()
    private val inboxUrl = System.getProperty(InboxNetworkModule.SETTING_URL)
    // The secure database's schema and DAO on Room, without SQLCipher (no host build of it).
    private val secureDb = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureGeneralDB::class.java)
        .allowMainThreadQueries().build()
    private fun storedScopes() = secureDb.query("SELECT scope FROM ReusableDPoPToken", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    // The inbox module's providers, as its component calls them: the adapter's address is the
    // setting's (the stand-in's).
    private val service: InboxRetrofitService by lazy {
        System.setProperty(NdiSettings.SETTING_URL, asp.baseUrl())
        System.setProperty(InboxNetworkModule.SETTING_URL, inbox.baseUrl())
        val interceptor = NdiRequestAssertionInterceptor(NdiSettings(), secureDb, CoroutineClock())
        InboxNetworkModule.provideInboxRetrofitService(InboxNetworkModule.provideInboxRestAdapter(OkHttpClient(), interceptor))
    }

    @After
    fun stop() {
        System.clearProperty(NdiSettings.SETTING_URL)
        if (inboxUrl == null) System.clearProperty(InboxNetworkModule.SETTING_URL) else System.setProperty(InboxNetworkModule.SETTING_URL, inboxUrl)
        inbox.stop()
        asp.stop()
    }

    @Test
    fun topicPageIsFetchedWithOneReusedTokenAndStored() = runBlocking {
        inbox.addMessage(InboxMessage("m1", senderName = "Agency A", senderId = "a", title = "Renew", category = "FOR_ACTION", createdDate = 1L))
        inbox.addMessage(InboxMessage("m2", senderName = "Agency B", senderId = "b", title = "News", category = "NEWS_AND_INFO",
            categoryLabel = "News and info", createdDate = 2L))
        // The inbox database is one instance for the JVM: earlier tests' rows are cleared first.
        val db = InboxDB.getInstance(ApplicationProvider.getApplicationContext())!!
        Thread { db.clearAllTables() }.apply { start() }.join()
        val mediator = InboxTopicRemoteMediator("hash", db, service, false, "S1234567D", "ffid-1", "uuid-1", MutableStateFlow(true), "ALL")
        val state = PagingState<Int, sg.zentanix.sgnotify.model.InboxTopicAndLatestMessage>(emptyList(), null, PagingConfig(10), 0)

        val result = mediator.load(LoadType.REFRESH, state)

        assertTrue((result as RemoteMediator.MediatorResult.Success).endOfPaginationReached.not())
        // Each topic is kept under the category it was listed for, as the topic list pages them.
        val listed = db.inboxTopicDao().pagingTopics("ALL").load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertEquals(listOf("b", "a"), (listed as PagingSource.LoadResult.Page).data.map { it.topic.topicGroup })
        // Each topic's latest message is kept as a partial row until it is opened.
        assertEquals(InboxMessage.LOCAL_FLAG_PARTIAL, db.inboxDao().getMessageById("m2")!!.localFlags)
        // The topic's category label is its latest message's label.
        assertEquals("News and info", db.inboxDao().getMessageById("m2")!!.categoryLabel)
        // The page ended the topics, so appending stops without a call.
        assertTrue((mediator.load(LoadType.APPEND, state) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        while (storedScopes().isEmpty()) Thread.sleep(10)
        mediator.load(LoadType.REFRESH, state)
        // One token from the token service, bound to the session key and sent on both calls.
        assertEquals(1, asp.issued.size)
        assertEquals(listOf("Bearer ${asp.issued[0]}", "Bearer ${asp.issued[0]}"), inbox.authorizations)
        assertEquals("sgnotify_inbox", storedScopes().single())
    }

    @Test
    fun messagePagesContinueAfterTheLastDateAndOfflineLoadsFail() = runBlocking {
        for (i in 1..3) inbox.addMessage(InboxMessage("m$i", senderId = "a", title = "t$i", createdDate = i.toLong()))
        val online = MutableStateFlow(true)
        val source = InboxPagingSource("hash", service, false, "S1234567D", "ffid-1", "uuid-1", online, "")

        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("m3", "m2"), first.data.map { it.messageId })
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("m1"), second.data.map { it.messageId })

        online.value = false
        val calls = inbox.authorizations.size
        val offline = source.load(PagingSource.LoadParams.Refresh(null, 2, false))
        assertTrue((offline as PagingSource.LoadResult.Error).throwable is NoNetworkException)
        assertEquals(calls, inbox.authorizations.size)
    }

}
