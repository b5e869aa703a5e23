// Stand-in for the token service (ASP) that auth.NdiSettings calls, which can't be had here. It runs
// on this machine (port from the setting "ndi.asp.port", 0 = any free one); baseUrl() is the value
// for NdiSettings' setting "ndi.asp.url". It checks each signed assertion against the key in its
// header, hands out one-use auth codes, trades them for access tokens bound to that key (cnf.jkt)
// and keeps what it issued.
package auth

import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.crypto.MACSigner
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Date
import java.util.UUID

class NdiAspStandIn {

    class Grant(val subject: String, val scope: String, val thumbprint: String)

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("ndi.asp.port", 0)), 0)
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }

    /** Codes handed out and not yet traded. */
    val codes = HashMap<String, Grant>()

    /** Access tokens issued, in order. */
    val issued = ArrayList<String>()

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, """{"error":"invalid_request"}""")
            }
        }
    }

    fun start(): NdiAspStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    private fun route(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when (exchange.requestURI.path) {
            "/auth" -> {
                val assertion = SignedJWT.parse(form.getValue("assertion"))
                val key = assertion.header.jwk as? ECKey ?: return send(exchange, 400, """{"error":"invalid_request"}""")
                val claims = assertion.jwtClaimsSet
                if (!assertion.verify(ECDSAVerifier(key)) || claims.expirationTime?.before(Date()) != false ||
                    claims.getStringClaim("scope") != form["scope"] || claims.subject.isNullOrEmpty()
                ) return send(exchange, 401, """{"error":"invalid_grant"}""")
                val code = UUID.randomUUID().toString()
                codes[code] = Grant(claims.subject, form.getValue("scope"), key.computeThumbprint().toString())
                send(exchange, 200, """{"code":"$code"}""")
            }
            "/token" -> {
                val grant = codes.remove(form["code"])
                if (form["grant_type"] != "authorization_code" || grant == null || grant.scope != form["scope"]) {
                    return send(exchange, 400, """{"error":"invalid_grant"}""")
                }
                val claims = JWTClaimsSet.Builder().subject(grant.subject).claim("scope", grant.scope)
                    .claim("cnf", mapOf("jkt" to grant.thumbprint))
                    .expirationTime(Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS)).build()
                val token = SignedJWT(JWSHeader(JWSAlgorithm.HS256), claims).apply { sign(MACSigner(secret)) }.serialize()
                issued.add(token)
                send(exchange, 200, """{"access_token":"$token","token_type":"DPoP"}""")
            }
            else -> send(exchange, 404, "")
        }
    }

    private fun send(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    companion object {
        private const val TOKEN_LIFETIME_MS = 10 * 60_000L
    }
}
