// Stand-in for the inbox back end (its messages, topics, categories, read marks, pins, actions,
// deletes, notification settings and silent-push replies), which can't be had here. It runs on
// this machine; the port comes from the setting "sgnotify.inbox.port" (0, the default, takes any
// free port) and baseUrl() gives the address to point the inbox Retrofit services at.
package sg.zentanix.sgnotify.service

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import common.MoshiProvider
import java.net.InetSocketAddress
import java.net.URLDecoder
import sg.zentanix.sgnotify.model.InboxCategoriesResponseObject
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageCategory
import sg.zentanix.sgnotify.model.InboxMessageResponseObject
import sg.zentanix.sgnotify.model.InboxMessagesReadRequest
import sg.zentanix.sgnotify.model.InboxTopicBatchPinResponse
import sg.zentanix.sgnotify.model.InboxTopicBatchPinResponseObject
import sg.zentanix.sgnotify.model.InboxTopicLatestMessage
import sg.zentanix.sgnotify.model.InboxTopicPinRequest
import sg.zentanix.sgnotify.model.InboxTopicPinRequestList
import sg.zentanix.sgnotify.model.InboxTopicResponse
import sg.zentanix.sgnotify.model.InboxTopicResponseObject
import sg.zentanix.sgnotify.model.NetworkInboxActionRequestObject
import sg.zentanix.sgnotify.model.NotificationSettingsItem
import sg.zentanix.sgnotify.model.NotificationSettingsObject
import sg.zentanix.sgnotify.model.SilentAttributesReply

class InboxStandIn {

    private val moshi = MoshiProvider.getMoshi()
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("sgnotify.inbox.port", 0)), 0)

    /** Messages by id, in the order they came; each message's topic is its sender id. */
    val messages = LinkedHashMap<String, InboxMessage>()
    val pinnedTopics = HashSet<String>()
    val settings = LinkedHashMap<String, NotificationSettingsItem>()
    val silentReplies = ArrayList<SilentAttributesReply>()
    val actions = ArrayList<Pair<String, NetworkInboxActionRequestObject>>()
    val otherCalls = ArrayList<Pair<String, String>>()

    /** The Authorization header of each call, in order (a DPoP-bound bearer token or none). */
    val authorizations = ArrayList<String?>()

    init {
        for (category in listOf(CAT_FOR_ACTION, CAT_NEWS, CAT_TRANSACTIONS)) {
            settings[category] = NotificationSettingsItem(category, enable_push = true)
        }
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, """{"error":"bad_request","error_description":"${e.javaClass.simpleName}"}""")
            }
        }
    }

    fun start(): InboxStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    fun addMessage(message: InboxMessage) = synchronized(this) { messages[message.messageId] = message }

    private fun route(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimEnd('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val parts = path.trim('/').split('/')
        authorizations.add(exchange.requestHeaders.getFirst("Authorization"))
        when {
            path == "/silent/attributes" && method == "POST" -> {
                silentReplies.add(adapter(SilentAttributesReply::class.java).fromJson(body)!!)
                send(exchange, 200, "")
            }
            path == "/inbox/notification/settings" && method == "GET" -> sendSettings(exchange)
            path == "/inbox/notification/settings" -> {
                val item = adapter(NotificationSettingsItem::class.java).fromJson(body)!!
                val known = settings[item.category] ?: return send(exchange, 404, "")
                if (!known.always_on) settings[item.category] = known.withEnablePush(item.enable_push)
                sendSettings(exchange)
            }
            path == "/inbox/messages/categories" && method == "GET" -> sendCategories(exchange)
            path == "/inbox/messages/read" && method == "POST" -> {
                val request = adapter(InboxMessagesReadRequest::class.java).fromJson(body)!!
                val ids = if (request.messageid_lists == listOf(InboxMessage.READ_ALL)) {
                    visible(request.category, null).filter { request.topic_groups == null || topicOf(it) in request.topic_groups }
                        .map { it.messageId }
                } else request.messageid_lists
                ids.forEach { id -> messages[id]?.let { messages[id] = it.copy(serverStatus = InboxMessage.STATUS_READ) } }
                sendCategories(exchange)
            }
            path == "/inbox/messages/topics/pin" -> {
                val request = adapter(InboxTopicPinRequestList::class.java).fromJson(body)!!
                val results = request.topic_groups.map { pin ->
                    if (messages.values.none { topicOf(it) == pin.topic_group }) {
                        InboxTopicBatchPinResponse(pin.topic_group, "FAILED", "unknown topic")
                    } else {
                        if (pin.pinned) pinnedTopics.add(pin.topic_group) else pinnedTopics.remove(pin.topic_group)
                        InboxTopicBatchPinResponse(pin.topic_group, "SUCCESS", null)
                    }
                }
                send(exchange, 200, adapter(InboxTopicBatchPinResponseObject::class.java)
                    .toJson(InboxTopicBatchPinResponseObject(categories(), results)))
            }
            path == "/inbox/messages/topics" && method == "GET" -> sendTopics(exchange, query)
            parts.size == 4 && path.startsWith("/inbox/messages/topics/") -> {
                val request = adapter(InboxTopicPinRequest::class.java).fromJson(body)!!
                if (request.is_pinned) pinnedTopics.add(parts[3]) else pinnedTopics.remove(parts[3])
                sendCategories(exchange)
            }
            parts.size == 4 && parts[3] == "actions" && path.startsWith("/inbox/messages/") -> {
                val message = messages[parts[2]] ?: return send(exchange, 404, "")
                val action = adapter(NetworkInboxActionRequestObject::class.java).fromJson(body)!!
                actions.add(parts[2] to action)
                messages[parts[2]] = message.copy(serverStatus = action.action)
                sendCategories(exchange)
            }
            path == "/inbox/messages" && method == "GET" -> sendMessages(exchange, query)
            path == "/inbox/messages" && method == "DELETE" -> {
                val topics = query["topic_groups"]?.split(',')?.filter { it.isNotEmpty() }
                visible(query["category"], null).filter { topics.isNullOrEmpty() || topicOf(it) in topics }
                    .forEach { messages.remove(it.messageId) }
                sendCategories(exchange)
            }
            parts.size == 3 && path.startsWith("/inbox/messages/") && method == "GET" -> {
                val message = messages[parts[2]] ?: return send(exchange, 404, "")
                send(exchange, 200, adapter(InboxMessageResponseObject::class.java)
                    .toJson(InboxMessageResponseObject(1, unread(listOf(message)), listOf(message))))
            }
            parts.size == 3 && path.startsWith("/inbox/messages/") && method == "DELETE" -> {
                if (parts[2].split(',').map { messages.remove(it) }.all { it == null }) return send(exchange, 404, "")
                sendCategories(exchange)
            }
            method == "POST" -> {
                // A call-to-action call goes to the address the message carries: kept, and answered
                // with no text of the stand-in's own (the app shows its own success text).
                otherCalls.add(path to body)
                send(exchange, 200, "")
            }
            else -> send(exchange, 404, "")
        }
    }

    private fun topicOf(message: InboxMessage): String = message.senderId ?: message.senderName ?: ""

    /** The messages in one category (ALL or null for all, PINNED for the pinned topics') and topic. */
    private fun visible(category: String?, topic: String?): List<InboxMessage> = messages.values.filter {
        when (category) {
            null, "", InboxMessageCategory.CATEGORY_ALL -> true
            InboxMessageCategory.CATEGORY_PINNED -> topicOf(it) in pinnedTopics
            else -> it.category == category
        } && (topic.isNullOrEmpty() || topicOf(it) == topic)
    }

    private fun unread(list: Collection<InboxMessage>) = list.count { it.serverStatus != InboxMessage.STATUS_READ }

    private fun categories(): List<InboxMessageCategory> =
        listOf(InboxMessageCategory.CATEGORY_ALL, CAT_FOR_ACTION, CAT_NEWS, CAT_TRANSACTIONS, InboxMessageCategory.CATEGORY_PINNED)
            .map { category ->
                val list = visible(category, null)
                InboxMessageCategory(category, category.lowercase().replace('_', ' '), unread(list), list.size)
            }

    private fun sendCategories(exchange: HttpExchange) =
        send(exchange, 200, adapter(InboxCategoriesResponseObject::class.java).toJson(InboxCategoriesResponseObject(categories())))

    private fun sendSettings(exchange: HttpExchange) =
        send(exchange, 200, adapter(NotificationSettingsObject::class.java).toJson(NotificationSettingsObject(settings.values.toList())))

    /** Newest first (sort_order DESC, the default) or oldest first; msg_id starts after that message. */
    private fun sendMessages(exchange: HttpExchange, query: Map<String, String>) {
        val search = query["search_term"].orEmpty()
        var list = visible(query["category"], query["topic_group"]).filter {
            search.isEmpty() || listOfNotNull(it.title, it.shortMessage, it.senderName).any { text -> text.contains(search, true) }
        }.sortedBy { it.createdDate ?: 0L }
        if (query["sort_order"] != "ASC") list = list.reversed()
        val after = query["msg_id"].orEmpty()
        if (after.isNotEmpty()) list = list.dropWhile { it.messageId != after }.drop(1)
        val page = list.take(query["max_record_count"]?.toIntOrNull() ?: 20)
        send(exchange, 200, adapter(InboxMessageResponseObject::class.java)
            .toJson(InboxMessageResponseObject(messages.size, unread(messages.values), page)))
    }

    private fun sendTopics(exchange: HttpExchange, query: Map<String, String>) {
        val page = query["page"]?.toIntOrNull() ?: 0
        val size = query["size"]?.toIntOrNull() ?: 20
        val topics = visible(query["category"], null).groupBy { topicOf(it) }.map { (topic, list) ->
            val latest = list.maxByOrNull { it.createdDate ?: 0L }!!
            InboxTopicResponse(
                topicGroup = topic, topicName = latest.senderName, category = query["category"].orEmpty(),
                topicCategoryLabel = latest.categoryLabel, unreadCount = unread(list), totalCount = list.size,
                latestMessage = InboxTopicLatestMessage(latest.messageId, latest.senderId, latest.senderName,
                    latest.senderLogoSmall, latest.title, latest.shortMessage, latest.createdDate),
                isPinned = topic in pinnedTopics
            )
        }.sortedByDescending { it.latestMessage?.createdDate ?: 0L }
        val slice = topics.drop(page * size).take(size)
        val next = if ((page + 1) * size < topics.size) page + 1 else null
        send(exchange, 200, adapter(InboxTopicResponseObject::class.java).toJson(InboxTopicResponseObject(slice, next)))
    }

    private fun <T> adapter(type: Class<T>) = moshi.adapter(type)

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun send(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    companion object {
        const val CAT_FOR_ACTION = InboxMessageCategory.CATEGORY_FOR_ACTION
        const val CAT_NEWS = InboxMessageCategory.CATEGORY_NEWS_AND_INFO
        const val CAT_TRANSACTIONS = InboxMessageCategory.CATEGORY_TRANSACTIONS
    }
}
