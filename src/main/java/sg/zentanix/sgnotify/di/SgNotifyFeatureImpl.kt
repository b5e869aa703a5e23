/*
 * Implements the SgNotifyModule contract on top of a local inbox database, a data repository and a
 * push handler. On construction it fills its injected fields from the shared SgNotifyComponent and
 * then caches two DAOs from the database, so that injection must happen first. Most members are
 * thin calls into those DAOs. Network time from the application decides what counts as expired or
 * recent. Failures are logged, tracked or turned into a null result rather than thrown, except in
 * the members that call a DAO directly.
 */
package sg.zentanix.sgnotify.di

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.NdiApplication as AppContext
import o.Analytics
import common.DateFormatter
import javax.inject.Singleton as DiScope
import o.PushDataHandler
import common.Logger
import o.NetworkResult
import common.SgNotifyModule
import sg.zentanix.core.model.NoticeBottomSheetDrawerObject
import sg.zentanix.model.PushMessage
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.db.dao.InboxCategoryDao
import sg.zentanix.sgnotify.db.dao.InboxDao
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.model.InboxMessageCallToAction
import sg.zentanix.sgnotify.service.InboxRetrofitService
import sg.zentanix.sgnotify.utility.InboxDataRepo
import sg.zentanix.sgnotify.utility.InboxUtil

/**
 * The scope annotation is imported under an alias, but Provider.create calls the constructor
 * directly, so each create call yields a new instance.
 */
@DiScope
class SgNotifyFeatureImpl @Inject constructor(private val app: AppContext) : SgNotifyModule {

    /**
     * These lateinit fields are set by the inject call in init; reading one before that call
     * throws.
     */
    @Inject lateinit var inboxRetrofitService: InboxRetrofitService
    @Inject lateinit var inboxDataRepo: InboxDataRepo
    @Inject lateinit var inboxDB: InboxDB
    @Inject lateinit var extraDataHandler: PushDataHandler
    @Inject lateinit var analytics: Analytics

    /**
     * These are read-only and assigned once in init, after injection has supplied inboxDB.
     */
    private val inboxDao: InboxDao
    private val inboxCategoryDao: InboxCategoryDao

    init {
        SgNotifyComponent.getComponent(app as Context).inject(this)

        // This must come after inject, because inboxDB is lateinit and is unset before it.
        inboxDao = inboxDB.inboxDao()
        inboxCategoryDao = inboxDB.inboxCategoryDao()
    }

    /**
     * The DAO's flow is returned unchanged, so collectors get whatever observeCategoryCount emits.
     */
    override fun observeUnreadCount(): Flow<Int?> {
        val unreadCount = inboxCategoryDao.observeCategoryCount()
        arrayOf<Any?>("getInboxUnreadCount", unreadCount)
        return unreadCount
    }

    override fun onMessageReceived(pushMessage: PushMessage) {
        try {
            // Any Throwable from the handler is logged at debug level and swallowed, so a bad push
            // never reaches the caller.
            extraDataHandler.handle(pushMessage)
        } catch (e: Throwable) {
            Logger.d(null, "Debug -- %s error occurred, exception message -- %s", "onMessageReceived", e.message)
        }
    }

    /**
     * This empties every table in inboxDB, not only the messages.
     */
    override fun clearInbox() = inboxDB.clearAllTables()

    override fun deleteExpiredMessages(): Int {
        arrayOf<Any?>("dateBeforeLong: ", DateFormatter.toDateKey(app.networkTimeMillis()))

        // The "SafeEntry" topic and today's date key from network time go to the DAO, and its Int
        // result is returned as is.
        return inboxDao.deleteOlderThan("SafeEntry", DateFormatter.toDateKey(app.networkTimeMillis()))
    }

    /**
     * The action label comes from app resources, while the message text comes from the passed
     * context.
     */
    override fun insertWelcomeMessage(context: Context): Int {
        val callToAction = listOf(
            InboxMessageCallToAction(app.getString(R.string.inbox_welcome_action), "local_action_feedback", "HYPERLINK")
        )

        return inboxDao.updateCallToAction(context.getString(R.string.inbox_welcome_message), callToAction)
    }

    override suspend fun fetchCategories() {
        val funName = "fetchCategories"

        // Only Error outcomes are acted on; success and any other outcome are ignored.
        when (val result = inboxDataRepo.fetchCategories()) {
            is NetworkResult.Outcome.Error -> {
                arrayOf<Any?>(funName, "Error ${result.code} ${result.throwable} - ${result.body}")
                InboxUtil.trackSimpleEvent(analytics, "884-F", result.code)
            }
            else -> {}
        }
    }

    override suspend fun fetchPendingStepUpAuthRequest(topic: String, triggerTime: Int, prefs: SharedPreferences): NoticeBottomSheetDrawerObject? {
        // This looks back triggerTime seconds from network time; for example, 300 gives a cutoff
        // of now minus 300000 ms.
        val message = inboxDao.getMessageByTimestamp(topic, app.networkTimeMillis() - TimeUnit.SECONDS.toMillis(triggerTime.toLong()))
        // This is true only if a message was found and its action list holds a PUSH_AUTH entry; a
        // null list gives false.
        val hasReqAuthMsg = message?.callToAction?.any { it.type == "PUSH_AUTH" } == true
        "Latest Step up (ciba) Auth message was ${if (message == null) "not found." else "found and within ${triggerTime / 60}mins ago = $hasReqAuthMsg"}"

        return when {
            hasReqAuthMsg.not() || message == null || message.callToAction.isNullOrEmpty() -> {
                // When no pending request is found, the stored drawer message id is dropped before
                // returning null.
                prefs.edit().remove("STEP_UP_DRAWER_REQ_MSG_ID").apply()
                null
            }
            else -> {
                // The drawer takes the type of the first PUSH_AUTH action.
                val cta = message.callToAction?.firstOrNull { it.type == "PUSH_AUTH" }

                // The drawer object is built from the whole message plus the matched action's
                // type.
                cta?.run { InboxUtil.createNoticeDrawerObject(message, type) }
            }
        }
    }

    override val source = "global"

    /**
     * The companion doubles as the module factory, and every create call runs the init injection
     * again.
     */
    companion object Provider : SgNotifyModule.Factory {
        override fun create(appContext: AppContext): SgNotifyModule = SgNotifyFeatureImpl(appContext)
    }
}
