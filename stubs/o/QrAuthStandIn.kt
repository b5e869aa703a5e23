// Stand-in for the app server's QR login downloads (o.AuthApiClient), which can't be had here: a
// partner opens a login request (open()) and shows its reference as a QR code; the app downloads
// the request by that reference (qr/auth/<ref>) as a login token, a JWS signed with the server's
// key, whose public set the server serves at auth/jwks. It runs on this machine; the port comes
// from the setting "ndi.api.port" (0, the default, takes any free port) and baseUrl() gives the
// address for the setting ndi.api.url. An unknown or expired reference is refused (404,
// AUTH_REF_NOT_FOUND); each download is counted with its request.
package o

import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.JWKSet
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import org.json.JSONObject

class QrAuthStandIn {
    /** A partner's login request: who asks, its nonce, when it was made and expires (seconds), and its downloads. */
    class Request(val ref: String, val clientName: String, val clientFqdn: String, val nonce: String,
                  val issuedAt: Long, val expiresAt: Long, var downloads: Int = 0)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("ndi.api.port", 0)), 0)

    private val key = ECKeyGenerator(Curve.P_256).keyID(UUID.randomUUID().toString()).generate()

    /** The requests by reference. */
    val requests = HashMap<String, Request>()

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, JSONObject().put("error", "BAD_REQUEST").put("error_description", e.toString()).toString())
            }
        }
    }

    fun start(): QrAuthStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    /** Opens a login request of [clientName] valid for [validSeconds]; its reference, as the QR code carries it. */
    fun open(clientName: String, clientFqdn: String, validSeconds: Long = 120): String = synchronized(this) {
        val now = System.currentTimeMillis() / 1000
        val request = Request(UUID.randomUUID().toString(), clientName, clientFqdn, UUID.randomUUID().toString(), now, now + validSeconds)
        requests[request.ref] = request
        request.ref
    }

    private fun route(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split('/')
        when {
            exchange.requestMethod == "GET" && parts == listOf("auth", "jwks") ->
                send(exchange, 200, JWKSet(key.toPublicJWK()).toString())
            exchange.requestMethod == "GET" && parts.size == 3 && parts[0] == "qr" && parts[1] == "auth" -> {
                val request = requests[parts[2]]
                if (request == null || request.expiresAt < System.currentTimeMillis() / 1000) {
                    send(exchange, 404, JSONObject().put("id", parts[2]).put("error", "AUTH_REF_NOT_FOUND")
                        .put("error_description", "no login request with this reference").put("trace_id", UUID.randomUUID().toString()).toString())
                } else {
                    request.downloads++
                    send(exchange, 200, JSONObject().put("token", token(request)).toString())
                }
            }
            else -> send(exchange, 404, JSONObject().put("error", "NOT_FOUND").toString())
        }
    }

    /** The request as the app reads it: its claims, signed with the server's key. */
    private fun token(request: Request): String {
        val claims = JWTClaimsSet.Builder()
            .claim("req_type", "qr_auth").claim("iat", request.issuedAt).claim("exp", request.expiresAt)
            .claim("client_name", request.clientName).claim("client_fqdn", request.clientFqdn)
            .claim("nonce", request.nonce).claim("auth_ref", request.ref).build()
        return SignedJWT(JWSHeader.Builder(JWSAlgorithm.ES256).keyID(key.keyID).build(), claims)
            .apply { sign(ECDSASigner(key)) }.serialize()
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
