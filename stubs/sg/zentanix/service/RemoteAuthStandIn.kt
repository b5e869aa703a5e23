// Stand-in for the app server's remote login requests (sg.zentanix.service.RemoteAuthApi), which
// can't be had here: a partner opens a request (open()) for a user to log in elsewhere; the app
// reads it at its own address and sends the user's answer, with the request's transaction token,
// to its consent address. It runs on this machine; the port comes from the setting
// "ndi.api.port" (0, the default, takes any free port) and baseUrl() gives the address for the
// setting ndi.api.url. An unknown request is refused (400), an answered one has expired (440), and
// an answer with another request's token or an unknown consent is refused (400); the answer
// (approve or reject) is kept with the request.
package sg.zentanix.service

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class RemoteAuthStandIn {
    /** A partner's request: who asks, for what, and the user's answer once given. */
    class Request(val id: String, val partner: String, val context: String, val scopes: List<String>,
                  val transactionToken: String, var answer: String? = null)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("ndi.api.port", 0)), 0)

    /** The requests by id. */
    val requests = HashMap<String, Request>()

    init {
        server.createContext("/remote-auth/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, error(400, "malformed request"))
            }
        }
    }

    fun start(): RemoteAuthStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    /** Opens a request of [partner] for [scopes]; the address the app reads it at. */
    fun open(partner: String, context: String, scopes: List<String>): String = synchronized(this) {
        val id = UUID.randomUUID().toString()
        requests[id] = Request(id, partner, context, scopes, UUID.randomUUID().toString())
        "${baseUrl()}remote-auth/$id"
    }

    private fun route(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val request = requests[parts.getOrNull(1)]
        when {
            request == null -> send(exchange, 400, error(400, "unknown request"))
            request.answer != null -> send(exchange, 440, error(440, "request already answered"))
            parts.size == 2 && exchange.requestMethod == "GET" -> send(exchange, 200, describe(request).toString())
            parts.size == 3 && parts[2] == "consent" && exchange.requestMethod == "POST" -> {
                val body = JSONObject(exchange.requestBody.readBytes().decodeToString())
                val consent = body.getString("consent")
                if (body.getString("transactionToken") != request.transactionToken || consent !in setOf("approve", "reject")) {
                    send(exchange, 400, error(400, "consent refused"))
                } else {
                    request.answer = consent
                    send(exchange, 200, JSONObject().put("status", consent).toString())
                }
            }
            else -> send(exchange, 400, error(400, "unknown call"))
        }
    }

    private fun describe(request: Request): JSONObject = JSONObject()
        .put("partner", JSONObject().put("entityname", request.partner).put("uen", JSONObject.NULL).put("client_name", request.partner))
        .put("context", request.context)
        .put("terms", JSONObject.NULL)
        .put("logoUrl", "${baseUrl()}logo/${request.id}")
        .put("notesUrl", JSONObject.NULL)
        .put("transactionSigning", false)
        .put("scopes", JSONArray(request.scopes.map { JSONObject().put("code", it).put("desc", it) }))
        .put("consent", JSONObject().put("url", "${baseUrl()}remote-auth/${request.id}/consent").put("method", "POST")
            .put("transactionToken", request.transactionToken))

    private fun error(code: Int, message: String) = JSONObject().put("code", code).put("message", message).toString()

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
