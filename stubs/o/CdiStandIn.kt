// Stand-in for the app's own corporate-profile (CDI) server, which can't be had here: the link
// status of a user's identity (the entities, UEN, it may act for), the link, the unlink and an
// entity's profile (its main card, for a linked user who may act for it) that o.CdiRepository calls. It runs on this machine; the port comes from the setting "ndi.cdi.port"
// (0, the default, takes any free port) and baseUrl() gives the address to put in the setting
// "ndi.api.url" that the app's graph builds the repository on.
package o

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import sg.zentanix.model.UenItem

class CdiStandIn {
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("ndi.cdi.port", 0)), 0)

    /** The entities each user (by the uuid the app sends) may act for. */
    val entities = HashMap<String, List<UenItem>>()

    /** The users whose identity is linked to their corporate account. */
    val linked = HashSet<String>()

    /** The corporate profile (main card, as JSON) of each entity, by its number. */
    val profiles = HashMap<String, JSONObject>()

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

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val uuid = exchange.requestURI.query.orEmpty().split('&')
            .firstOrNull { it.startsWith("uuid=") }?.substringAfter('=').orEmpty()
        val known = entities[uuid]
        when {
            known == null -> send(exchange, 404, error(exchange, "404", "404"))
            path.endsWith("cdi/v1/link/status") && exchange.requestMethod == "GET" -> {
                val list = JSONArray(known.map {
                    JSONObject().put("uen_no", it.uen_no).put("uen_name", it.uen_name).put("lastUsedTimestamp", it.lastUsedTimestamp ?: JSONObject.NULL)
                })
                val result = JSONObject().put("uuid", uuid).put("has_linked", uuid in linked).put("uen_list", list)
                send(exchange, 200, JSONObject().put("status", "success").put("result", result).toString())
            }
            path.endsWith("cdi/v1/link") && exchange.requestMethod == "POST" -> {
                if (known.isEmpty()) {
                    send(exchange, 403, error(exchange, "403", "403"))
                } else {
                    linked += uuid
                    send(exchange, 200, """{"status":"success"}""")
                }
            }
            path.endsWith("cdi/v1/unlink") && exchange.requestMethod == "POST" -> {
                if (linked.remove(uuid)) {
                    send(exchange, 200, """{"status":"success"}""")
                } else {
                    send(exchange, 409, error(exchange, "409", "409"))
                }
            }
            path.endsWith("cdi/v1/profile") && exchange.requestMethod == "GET" -> {
                val uen = exchange.requestURI.query.orEmpty().split('&')
                    .firstOrNull { it.startsWith("uen=") }?.substringAfter('=').orEmpty()
                val profile = profiles[uen]
                when {
                    uuid !in linked || known.none { it.uen_no == uen } -> send(exchange, 403, error(exchange, "403", "403"))
                    profile == null -> send(exchange, 404, error(exchange, "404", "404"))
                    else -> send(exchange, 200, profile.toString())
                }
            }
            else -> send(exchange, 404, error(exchange, "404", "404"))
        }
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
