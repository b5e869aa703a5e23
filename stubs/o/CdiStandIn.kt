// Stand-in for the app's own corporate-profile (CDI) server, which can't be had here: the link
// status of a user's identity (the entities, UEN, it may act for), the link, the unlink, an
// entity's profile (its main card, for a linked user who may act for it) and a category's pages of
// sub-categories (searched, without the hidden ones) that o.CdiRepository calls. The user is the one
// each call's bearer token names; the uuid a link call sends is its request's id, echoed back. It runs on this machine; the port comes from the setting "ndi.cdi.port"
// (0, the default, takes any free port) and baseUrl() gives the address to put in the setting
// "ndi.api.url" that the app's graph builds the repository on.
package o

import com.nimbusds.jwt.SignedJWT
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import sg.zentanix.model.UenItem

class CdiStandIn {
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("ndi.cdi.port", 0)), 0)

    /** The entities each user (by the user id the calls' tokens name) may act for. */
    val entities = HashMap<String, List<UenItem>>()

    /** The users whose identity is linked to their corporate account. */
    val linked = HashSet<String>()

    /** The corporate profile (main card, as JSON) of each entity, by its number. */
    val profiles = HashMap<String, JSONObject>()

    /** The sub-category cards (CPCategoryCard, as JSON) of each entity's category, by "uen/categoryId". */
    val categories = HashMap<String, JSONArray>()

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, error(exchange, "400", "001"))
            }
        }
    }

    fun start(): CdiStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    private companion object {
        /** The sub-category cards in one page of a category. */
        const val PAGE = 10
    }

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val uuid = param(exchange, "uuid").orEmpty()
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            ?.let { runCatching { SignedJWT.parse(it).jwtClaimsSet.subject }.getOrNull() }.orEmpty()
        val known = entities[user]
        when {
            known == null -> send(exchange, 404, error(exchange, "404", "404"))
            path.endsWith("cdi/v1/link/status") && exchange.requestMethod == "GET" -> {
                val list = JSONArray(known.map {
                    JSONObject().put("uen_no", it.uen_no).put("uen_name", it.uen_name).put("lastUsedTimestamp", it.lastUsedTimestamp ?: JSONObject.NULL)
                })
                val result = JSONObject().put("uuid", uuid).put("has_linked", user in linked).put("uen_list", list)
                send(exchange, 200, JSONObject().put("status", "success").put("result", result).toString())
            }
            path.endsWith("cdi/v1/link") && exchange.requestMethod == "POST" -> {
                if (known.isEmpty()) {
                    send(exchange, 403, error(exchange, "403", "403"))
                } else {
                    linked += user
                    send(exchange, 200, """{"status":"success"}""")
                }
            }
            path.endsWith("cdi/v1/unlink") && exchange.requestMethod == "POST" -> {
                if (linked.remove(user)) {
                    send(exchange, 200, """{"status":"success"}""")
                } else {
                    send(exchange, 409, error(exchange, "409", "409"))
                }
            }
            path.endsWith("cdi/v1/profile/category") && exchange.requestMethod == "GET" -> {
                val uen = param(exchange, "uen").orEmpty()
                val cards = categories["$uen/${param(exchange, "categoryId")}"]
                when {
                    user !in linked || known.none { it.uen_no == uen } -> send(exchange, 403, error(exchange, "403", "403"))
                    cards == null -> send(exchange, 404, error(exchange, "404", "404"))
                    else -> send(exchange, 200, categoryPage(exchange, cards).toString())
                }
            }
            path.endsWith("cdi/v1/profile") && exchange.requestMethod == "GET" -> {
                val uen = exchange.requestURI.query.orEmpty().split('&')
                    .firstOrNull { it.startsWith("uen=") }?.substringAfter('=').orEmpty()
                val profile = profiles[uen]
                when {
                    user !in linked || known.none { it.uen_no == uen } -> send(exchange, 403, error(exchange, "403", "403"))
                    profile == null -> send(exchange, 404, error(exchange, "404", "404"))
                    else -> send(exchange, 200, profile.toString())
                }
            }
            else -> send(exchange, 404, error(exchange, "404", "404"))
        }
    }

    private fun param(exchange: HttpExchange, name: String): String? =
        exchange.requestURI.rawQuery.orEmpty().split('&').firstOrNull { it.startsWith("$name=") }
            ?.substringAfter('=')?.let { URLDecoder.decode(it, "UTF-8") }

    /**
     * A page of [cards] (CPCategorySearchResponse): only the asked sub-category when one is given,
     * without the hidden ones, and, for a search, only the sub-category cards with a label or value
     * holding the term; [PAGE] cards from recordNo, with the next page's start while more remain.
     */
    private fun categoryPage(exchange: HttpExchange, cards: JSONArray): JSONObject {
        val subCategory = param(exchange, "subCategoryId")?.toIntOrNull()
        val hidden = param(exchange, "hiddenCategories").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()
        val term = param(exchange, "searchTerm")?.takeIf { it.isNotBlank() }
        val matching = (0 until cards.length()).map { cards.getJSONObject(it) }
            .filter { (subCategory == null || it.getInt("cardId") == subCategory) && it.getInt("cardId") !in hidden }
            .mapNotNull { card -> if (term == null) card else searched(card, term) }
        val from = (param(exchange, "recordNo")?.toIntOrNull() ?: 0).coerceIn(0, matching.size)
        val to = minOf(from + PAGE, matching.size)
        return JSONObject()
            .put("entityData", JSONArray(matching.subList(from, to)))
            .put("recordNo", if (to < matching.size) to else JSONObject.NULL)
            .put("searchFlag", true)
            .put("totalRecordCount", matching.size)
            .put("searchMessage", if (term != null && matching.isEmpty()) "No results for \"$term\"" else JSONObject.NULL)
            .put("searchMessageLastRecord", JSONObject.NULL)
    }

    /** [card] with only its sub-category cards that mention [term]; null when none does. */
    private fun searched(card: JSONObject, term: String): JSONObject? {
        val subCards = card.optJSONArray("subCategoryCards") ?: return null
        val kept = (0 until subCards.length()).map { subCards.getJSONObject(it) }.filter { sub ->
            val details = sub.optJSONArray("cardDetails") ?: JSONArray()
            (0 until details.length()).map { details.getJSONObject(it) }.any { detail ->
                listOf("label", "value").any { detail.optString(it).contains(term, ignoreCase = true) }
            }
        }
        return if (kept.isEmpty()) null else JSONObject(card.toString()).put("subCategoryCards", JSONArray(kept))
    }

    /** An error body in the form the app reads (CdiLinkErrorResponse). */
    private fun error(exchange: HttpExchange, status: String, code: String): String =
        JSONObject().put("status", "error").put("trace_id", UUID.randomUUID().toString())
            .put("status_code", status).put("status_code_value", status).put("url", exchange.requestURI.path)
            .put("error", JSONObject().put("unique_id", UUID.randomUUID().toString())
                .put("timestamp", System.currentTimeMillis().toString()).put("error_code", code))
            .toString()

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
