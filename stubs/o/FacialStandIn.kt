// Stand-in for the app server's face verification for onboarding (o.SessionApi), which can't be had
// here. It runs on this machine; the port comes from the setting "ndi.api.port" (0, the default, takes
// any free port) and baseUrl() gives the address for the setting ndi.api.url. It knows the users that
// were pre-registered with it (register(): the access token their registration hands the app) and
// takes calls only with its API key and such a token. A session call gets a scan session token, kept
// for the user. The face capture goes from the vendor SDK to the vendor, which is not here: a result
// call for a kept session finds no capture for it and answers so (BIO-SPM-R0003), counting the
// user's tries down; other calls are refused.
package o

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import common.MoshiProvider
import java.net.InetSocketAddress
import java.util.UUID

class FacialStandIn(private val apiKey: String, private val tries: Int = 3) {

    private val adapter = MoshiProvider.getMoshi().adapter(Map::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("ndi.api.port", 0)), 0)

    /** The pre-registered users' ids, by the access token their registration gave the app. */
    val users = LinkedHashMap<String, String>()

    /** The scan sessions handed out: the user's id, by session token. */
    val sessions = LinkedHashMap<String, String>()

    /** The tries each user has left. */
    val triesLeft = LinkedHashMap<String, Int>()

    /** Pre-registers the user [uuid]; the access token the app is given for it. */
    fun register(uuid: String): String = synchronized(this) {
        UUID.randomUUID().toString().also { users[it] = uuid; triesLeft[uuid] = tries }
    }

    init {
        server.createContext("/spm/facial/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, mapOf("status" to "FAILURE", "errordata" to mapOf("code" to "BIO-E0003")))
            }
        }
    }

    fun start(): FacialStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    private fun route(exchange: HttpExchange) {
        @Suppress("UNCHECKED_CAST")
        val body = adapter.fromJson(exchange.requestBody.readBytes().decodeToString()) as Map<String, Any?>? ?: emptyMap()
        if (exchange.requestHeaders.getFirst("x-api-key") != apiKey) {
            return send(exchange, 403, mapOf("status" to "FAILURE", "errordata" to mapOf("code" to "BIO-SPM-R0002-403")))
        }
        val uuid = users[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]
        if (uuid == null || uuid != body["uuid"]) {
            return send(exchange, 401, mapOf("status" to "FAILURE", "errordata" to mapOf("code" to "BIO-SPM-R0001")))
        }
        when (exchange.requestURI.path) {
            "/spm/facial/session" -> {
                val token = UUID.randomUUID().toString()
                sessions[token] = uuid
                send(exchange, 200, mapOf("status" to "SUCCESS", "responsedata" to mapOf("token" to token)))
            }
            "/spm/facial/result" -> {
                if (sessions.remove(body["session_token"]) != uuid) {
                    return send(exchange, 400, mapOf("status" to "FAILURE", "error_data" to mapOf("code" to "BIO-SPM-R0001")))
                }
                val left = (triesLeft.getValue(uuid) - 1).coerceAtLeast(0).also { triesLeft[uuid] = it }
                send(exchange, 200, mapOf("status" to "FAILURE", "error_data" to mapOf("code" to "BIO-SPM-R0003"),
                    "retries_remaining" to left))
            }
            else -> send(exchange, 404, mapOf("status" to "FAILURE"))
        }
    }

    private fun send(exchange: HttpExchange, code: Int, body: Map<String, Any?>) {
        val bytes = adapter.toJson(body).toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
