package sg.zentanix.sgnotify.utility

import android.app.Application
import android.content.ActivityNotFoundException
import android.os.SystemClock
import android.view.View
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import common.CustomTabActivityHelper
import common.DialogFactory
import common.HyperlinkHandler
import common.NavigationEvent
import common.navigateTo
import sg.zentanix.sgnotify.model.InboxMessageCallToAction
import android.content.SharedPreferences
import java.security.MessageDigest
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import o.AnalyticsTracker
import o.ApiFactory
import o.ReflectionCache
import sg.zentanix.sgnotify.model.InboxMessageCompact
import retrofit2.HttpException
import sg.zentanix.core.model.NoticeBottomSheetDrawerObject
import sg.zentanix.core.model.NoticeBottomSheetDrawerType
import sg.zentanix.sgnotify.InboxNavigationDirections
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.fragment.InboxCtaActionsDialogFragmentDirections
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.model.InboxErrorResponseObject
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.model.InboxMessageCategory
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxTopic
import sg.zentanix.sgnotify.model.InboxTopicResponseObject

/**
 * The inbox module's shared helpers.
 */
object InboxUtil {

    /**
     * Whether [item] is selected, and the key it has in a selection map (its id: the topic group
     * for a topic, the message id for a message). Only topics and messages can be selected.
     */
    fun getSelectedState(item: InboxListBaseItem): Pair<Boolean, String> = when (item) {
        is InboxListTopicItem -> Pair(item.selected, item.id)
        is InboxListMessageItem -> Pair(item.selected, item.id)
        else -> Pair(false, item.id)
    }

    /** The zone the maintenance window is shown in. */
    val maintenanceTimeZone: TimeZone by lazy { MaintenanceTimeZone.invoke() }

    private val maintenanceDateFormat: DateFormat by lazy { MaintenanceDateFormatter.invoke() }

    private val maintenanceTimeFormat: DateFormat by lazy { MaintenanceTimeFormatter.invoke() }

    /**
     * The maintenance notice for a 503 answer: the window from start_time to end_time (epoch
     * milliseconds), each as a day and a time.
     */
    fun getMaintenanceText(context: Context, error: InboxErrorResponseObject): String {
        val start = Date(error.startTime)
        val end = Date(error.endTime)
        return context.getString(
            R.string.inbox_server_maintenance_message,
            maintenanceDateFormat.format(start), maintenanceTimeFormat.format(start),
            maintenanceDateFormat.format(end), maintenanceTimeFormat.format(end)
        )
    }

    /** A server refusal as an InboxException whose code is the HTTP status, with the error body. */
    fun convertError(error: HttpException): InboxException =
        InboxException(error.code(), error.response()?.errorBody()?.string() ?: error.message())

    /**
     * Stores a page of server topics and, as partial rows (the full message is fetched when it is
     * opened), each topic's latest message.
     */
    suspend fun saveServerTopicsResponse(inboxDb: InboxDB, response: InboxTopicResponseObject) {
        val topics = response.topicList.orEmpty()
        inboxDb.inboxTopicDao().insertTopics(topics.map {
            InboxTopic(
                it.topicGroup, it.topicName, it.category, it.topicCategoryLabel, it.unreadCount, it.totalCount,
                it.latestMessage?.messageId, it.isPinned, it.latestMessage?.createdDate
            )
        })
        inboxDb.inboxDao().insertMessages(topics.mapNotNull { topic ->
            topic.latestMessage?.let {
                InboxMessage(
                    messageId = it.messageId, senderName = it.senderName, senderId = it.senderId,
                    senderLogoSmall = it.senderLogoSmall, title = it.title, shortMessage = it.shortMessage,
                    category = topic.category, createdDate = it.createdDate, localFlags = InboxMessage.LOCAL_FLAG_PARTIAL,
                    categoryLabel = topic.topicCategoryLabel, topicGroup = topic.topicGroup
                )
            }
        })
    }

    /**
     * The user's id as the inbox server knows it (the UIN header): the SHA-256 of the id, in hex,
     * so the id itself is not sent.
     */
    fun hashUserId(userId: String): String =
        MessageDigest.getInstance("SHA-256").digest(userId.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * The user's id hash read from the secure preference store (its SharedPreferences come from
     * the store's aBc_, as the inbox's callers read them).
     */
    fun hashUid(securePref: Any?): String {
        val preferences = securePref?.javaClass?.getMethod("aBc_")?.invoke(securePref) as SharedPreferences?
        return hashUserId(preferences?.getString("user_id", null) ?: "")
    }

    /**
     * A category label as the local tables filter by it: ALL (or none) is no filter (null), so the
     * queries' "? is NULL" matches every row.
     */
    fun normalizeCategory(categoryName: String?): String? =
        if (categoryName == null || categoryName == InboxMessageCategory.CATEGORY_ALL) null else categoryName

    /**
     * Whether any selected item is a topic that is not pinned: the multi-select menu then offers
     * pin, otherwise unpin.
     */
    fun hasUnpinnedItems(selectedItems: Map<String, InboxListBaseItem>?): Boolean =
        selectedItems?.values?.any { it is InboxListTopicItem && !it.pinned } == true

    /**
     * Logs an inbox failure as one event: its code (884-A, 884-F ...) and the call's result (an
     * HTTP status or the inbox's own error number).
     */
    fun trackSimpleEvent(analytics: AnalyticsTracker, code: String, result: Int) {
        analytics.logEvent("sg_notify_error", "error_code", "$code$result")
    }

    /**
     * The home screen's drawer for an inbox message that carries an action of [type] (a step-up
     * authentication request): the message's title and text, answered under the auth request tag.
     */
    fun createNoticeDrawerObject(message: InboxMessage, type: String?): NoticeBottomSheetDrawerObject =
        NoticeBottomSheetDrawerObject(
            drawerId = message.messageId,
            title = message.title,
            image = message.senderLogoSmall,
            message = message.shortMessage,
            drawerType = NoticeBottomSheetDrawerType.StepUpAuthReq(type),
            drawerResultTag = NoticeBottomSheetDrawerType.AUTH_REQ_DRAWER_TAG
        )

    /**
     * Opens a link met in the inbox: a web page in the app's web view screen (titled with its
     * address behind a lock), any other link in the app that handles its scheme (nothing where
     * none does).
     */
    fun openUrl(url: String, navController: NavController?, context: Context) {
        if (HyperlinkHandler.isWebLink(url) && navController != null) {
            navController.navigate(
                InboxNavigationDirections.actionInboxGlobalSimpleWebViewFragment(true, url, false, null, true, false),
                DialogFactory.defaultNavOptions()
            )
            return
        }
        // Not looked up first: an app that targets Android 11+ can't see the other apps that handle a scheme.
        android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)).let {
            try {
                context.startActivity(it.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // No app opens the link: nothing opens.
            }
        }
    }

    /**
     * Whether a call to action's address cannot be followed: the app's own feedback action
     * always can; a link must have a scheme, and a web link a host. The server checks the API
     * actions' addresses itself.
     */
    fun isInvalidLink(type: String, url: String): Boolean {
        if (url == InboxMessageCallToAction.LOCAL_ACTION_FEEDBACK) return false
        if (type == InboxMessageCallToAction.API || type == InboxMessageCallToAction.API_NO_CONFIRM || type == "API_DPOP") return false
        val uri = Uri.parse(url)
        return uri.scheme.isNullOrBlank() || (HyperlinkHandler.isWebLink(url) && uri.host.isNullOrBlank())
    }

    /**
     * Logs the tap on a message's call to action (its type, place among the message's actions,
     * name and sender, under the message's category) and gives the event's label, which an API
     * action hands on to its call screen.
     */
    fun buildCtaAttributes(
        category: String?, context: Context, analytics: AnalyticsTracker, type: String, index: Int,
        name: String?, sender: String?
    ): String {
        val label = "tap_cta_${category ?: InboxMessageCategory.CATEGORY_ALL}_${type}_$index".lowercase()
        analytics.logEvent("sg_notify", "type", label)
        analytics.logEvent("sg_notify_cta", "name", listOfNotNull(sender, name).joinToString(" - ").ifBlank { context.packageName })
        return label
    }

    /**
     * Follows a call to action from [fragment]: a link (the app's feedback action opens contact
     * us; a web page opens in a Custom Tab, or through the fragment's fallback without one; another
     * link in its app), an app navigation link through the graph's deep links, an e-service in the
     * app's web view screen, an API action on the API-call screen with [attrs] as its event. False
     * for a type the app does not know (or a navigation link no graph holds).
     */
    fun handleCtaAction(type: String, url: String, fragment: Fragment, attrs: String, trigger: String?): Boolean {
        val navController = try {
            NavHostFragment.findNavController(fragment)
        } catch (e: IllegalStateException) {
            null
        }
        when (type) {
            InboxMessageCallToAction.HYPERLINK -> when {
                url == InboxMessageCallToAction.LOCAL_ACTION_FEEDBACK ->
                    navController?.navigateTo(NavigationEvent.ContactUs(DialogFactory.defaultNavOptions()))
                HyperlinkHandler.isWebLink(url) ->
                    HyperlinkHandler.openCustomTab(fragment.requireActivity(), 0, url, fragment as? CustomTabActivityHelper.BrowserCallbacks)
                else -> openUrl(url, navController, fragment.requireContext())
            }
            InboxMessageCallToAction.NAVIGATION -> {
                val uri = Uri.parse(url)
                if (navController == null || !navController.graph.hasDeepLink(uri)) return false
                navController.navigate(uri)
            }
            InboxMessageCallToAction.ESERVICE -> openUrl(url, navController, fragment.requireContext())
            InboxMessageCallToAction.API, InboxMessageCallToAction.API_NO_CONFIRM, "API_DPOP" -> {
                navController ?: return false
                navController.navigate(
                    InboxCtaActionsDialogFragmentDirections.actionInboxCtaActionsDialogFragmentToInboxApiCallFragment(
                        url, if (trigger.isNullOrBlank()) attrs else "${attrs}_$trigger"
                    ),
                    DialogFactory.defaultNavOptions()
                )
            }
            else -> return false
        }
        return true
    }

    /**
     * The user's secure preference store, a class named only in hidden form: looked up as the
     * inbox screen's view model looks it up (so it fails where that class is not available).
     */
    fun secureStore(application: Application): Any? {
        val c = View.resolveSize(0, 0).toChar()
        val uptimeMillis = SystemClock.uptimeMillis()
        return ((ReflectionCache.resolve(
            c,
            6 - uptimeMillis.compareTo(0L),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 535
        ) as Class<*>).getField("d").get(null) as ApiFactory.Provider2).provide(application)
    }

    /** The preferences of [secureStore] (as [hashUid] reads them). */
    fun securePreferences(application: Application): SharedPreferences {
        val store = secureStore(application)
        return store?.javaClass?.getMethod("aBc_")?.invoke(store) as SharedPreferences
    }

    /** A cached message as a list row, its date in [context]'s language. */
    fun toListItem(message: InboxMessageCompact, context: Context): InboxListBaseItem {
        val cta = message.callToAction?.firstOrNull()
        return InboxListMessageItem(
            message.title ?: "",
            message.senderName ?: "",
            message.senderLogoSmall?.let(Uri::parse),
            null,
            message.shortMessage,
            message.serverStatus == "READ",
            message.createdDate?.let {
                DateFormat.getDateInstance(DateFormat.MEDIUM, context.resources.configuration.locales[0]).format(Date(it))
            } ?: "",
            message.messageId,
            if (cta != null) InboxListMessageItem.MSG_TYPE_ACTIONABLE else InboxListMessageItem.MSG_TYPE_INFORMATION,
            cta,
            message.category,
            false,
            false
        )
    }

    /**
     * The image of [url] for a message: its address when it is a web address (false: not local),
     * else the app's drawable [placeholder] (true). A hero image ([isLogo] false) that is given
     * but not a secure web address is flagged true too, as one that cannot be shown.
     */
    fun getImageUri(url: String?, context: Context, placeholder: String, isLogo: Boolean): Pair<Uri, Boolean> {
        if (!url.isNullOrBlank() && (android.webkit.URLUtil.isHttpsUrl(url) || (isLogo && android.webkit.URLUtil.isHttpUrl(url)))) {
            return Pair(Uri.parse(url), false)
        }
        val resId = context.resources.getIdentifier(placeholder, "drawable", context.packageName)
        return Pair(Uri.parse("android.resource://${context.packageName}/$resId"), true)
    }

    /** A message's sending time as the message screen shows it (date and time, [context]'s language). */
    fun formatDate(createdDate: Long?, context: Context): String {
        createdDate ?: return ""
        val locale = context.resources.configuration.locales[0]
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(Date(createdDate))
    }

    /** A cached topic with its latest message as the topic list's row (dates in [context]'s language). */
    fun toTopicItem(topic: sg.zentanix.sgnotify.model.InboxTopicAndLatestMessage, context: Context): InboxListBaseItem {
        val latest = topic.latestInboxMessage
        val logo = getImageUri(latest?.senderLogoSmall, context, "inbox_empty_logo", true)
        return InboxListTopicItem(
            topic.topic.topicName ?: "",
            topic.topic.topicGroup,
            latest?.title ?: "",
            latest?.senderName ?: "",
            logo.first,
            null,
            latest?.shortMessage,
            (topic.topic.unreadCount ?: 0) == 0,
            topic.topic.unreadCount ?: 0,
            topic.topic.totalCount ?: 0,
            formatDate(topic.topic.latestMessageCreatedDate, context),
            latest?.messageId ?: "0",
            topic.topic.category,
            false,
            false,
            topic.topic.isPinned ?: false
        )
    }
}
