// Stand-in for the app server's login confirmation (sg.zentanix.service.AuthVerifyApi), which
// can't be had here: a partner opens a login (open()) whose reference the app confirms. It runs
// on this machine; the port comes from the setting "ndi.api.port" (0, the default, takes any free
// port) and baseUrl() gives the address for the setting ndi.api.url. An unknown reference is
// refused (404 AUTH_REF_NOT_FOUND), as is one already confirmed (400 AUTH_REF_USED); a confirmation
// is kept with its login (the FFID and nonce it came with).
package sg.zentanix.service

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import org.json.JSONObject

class AuthVerifyStandIn {
    /** A login a partner opened, with its confirmation once made. */
    class Login(val authRef: String, val nonce: String, var confirmedFfid: String? = null)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("ndi.api.port", 0)), 0)

    /** The logins by reference. */
    val logins = HashMap<String, Login>()

    init {
        server.createContext("/auth/verify") { exchange ->
            try {
                synchronized(this) { verify(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, error("BAD_REQUEST"))
            }
        }
    }

    fun start(): AuthVerifyStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    /** Opens a login; its reference and nonce go into the QR code or push the app reads. */
    fun open(): Login = synchronized(this) {
        Login(UUID.randomUUID().toString(), UUID.randomUUID().toString()).also { logins[it.authRef] = it }
    }

    private fun verify(exchange: HttpExchange) {
        val body = JSONObject(exchange.requestBody.readBytes().decodeToString())
        val login = logins[body.optString("auth_ref")]
        when {
            exchange.requestMethod != "POST" -> send(exchange, 400, error("BAD_REQUEST"))
            login == null || login.nonce != body.optString("nonce") -> send(exchange, 404, error("AUTH_REF_NOT_FOUND"))
            login.confirmedFfid != null -> send(exchange, 400, error("AUTH_REF_USED"))
            else -> {
                login.confirmedFfid = body.optString("ff_id")
                send(exchange, 200, JSONObject().put("status", "confirmed").toString())
            }
        }
    }

    private fun error(code: String): String =
        JSONObject().put("id", UUID.randomUUID().toString().take(8)).put("error", code).put("error_description", code).toString()

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
