// Stand-in for the MyInfo profile server (the transaction history of a user, the user's consent to
// share financial data, each user's person data by category, and the profile key set that signs its answers), which can't be had here. It runs on this machine; the port comes
// from the setting "myinfo.api.port" (0, the default, takes any free port) and baseUrl() gives the
// address to put in the setting "myinfo.api.url" that common.MyInfoApiService reads.
package common

import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWKSet
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONObject
import sg.zentanix.core.model.MyInfoTransactionHistory

class MyInfoStandIn(private val pageSize: Int = 20) {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("myinfo.api.port", 0)), 0)

    /** The profile signing key; its public half is the key set the server publishes. */
    private val signingKey: ECKey = ECKeyGenerator(Curve.P_256).keyID("myinfo-profile-1").generate()

    /** Each user's transactions (by UIN/FIN), with the transaction id each one is kept under. */
    val transactions = HashMap<String, MutableList<Pair<String, MyInfoTransactionHistory>>>()

    /** Each user's consent to share their financial data (by UIN/FIN): "Y" or "N", as the app last sent it. */
    val consents = HashMap<String, String>()

    /**
     * Each user's person data (by UIN/FIN, then category id): the category's answer as JSON, and
     * under "ondemand" the data it gives on request.
     */
    val persons = HashMap<String, HashMap<String, String>>()

    /** The ffid of each history call, in order. */
    val callers = ArrayList<String>()

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, """{"error":"bad_request","error_description":"${e.javaClass.simpleName}"}""")
            }
        }
    }

    fun start(): MyInfoStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    fun addTransaction(uinfin: String, transactionId: String, transaction: MyInfoTransactionHistory) = synchronized(this) {
        transactions.getOrPut(uinfin) { ArrayList() }.add(transactionId to transaction)
    }

    private fun personKey(categoryId: Int, kind: String?) = if (kind == null) "$categoryId" else "$categoryId/$kind"

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path == "/myinfo/profile/jwks" && exchange.requestMethod == "GET" ->
                send(exchange, 200, JWKSet(signingKey.toPublicJWK()).toString())
            path == "/myinfo/transactions" && exchange.requestMethod == "POST" -> sendPage(exchange, JSONObject(body))
            path == "/myinfo/person" && exchange.requestMethod == "POST" -> JSONObject(body).let { request ->
                val kind = if (request.has("kind")) request.getString("kind") else null
                val json = persons[request.getString("uinfin")]?.get(personKey(request.getInt("categoryId"), kind))
                if (json == null) send(exchange, 404, """{"error":"no_person_data"}""")
                else send(exchange, 200, JSONObject().put("data", sign(json)).toString())
            }
            path == "/myinfo/consent" && exchange.requestMethod == "PUT" -> JSONObject(body).let { consent ->
                val answer = consent.optString("consent")
                if (answer != "Y" && answer != "N") {
                    send(exchange, 400, """{"error":"invalid_consent"}""")
                } else {
                    consents[consent.getString("uinfin")] = answer
                    send(exchange, 200, """{"consent":"$answer"}""")
                }
            }
            else -> send(exchange, 404, """{"error":"not_found"}""")
        }
    }

    /**
     * The user's transactions newest first (by time, then id), a page after the asked key; the
     * page's list is signed with the profile key, and the key of its last entry is given when
     * more follow.
     */
    private fun sendPage(exchange: HttpExchange, request: JSONObject) {
        callers.add(request.getString("ffid"))
        val uinfin = request.getString("uinfin")
        val all = transactions[uinfin].orEmpty()
            .sortedWith(compareByDescending<Pair<String, MyInfoTransactionHistory>> { it.second.dateTime }.thenByDescending { it.first })
        val after = request.optJSONObject("lastEvaluatedKey")
        val start = if (after == null) 0 else all.indexOfFirst { it.first == after.getString("transactionId") } + 1
        if (after != null && start == 0) return send(exchange, 400, """{"error":"unknown_key"}""")
        val page = all.drop(start).take(pageSize)
        val type = Types.newParameterizedType(List::class.java, MyInfoTransactionHistory::class.java)
        val payload = MoshiProvider.getMoshi().adapter<List<MyInfoTransactionHistory>>(type).toJson(page.map { it.second })
        val answer = JSONObject().put("transactions", sign(payload))
        if (start + page.size < all.size) {
            val last = page.last()
            answer.put(
                "lastEvaluatedKey",
                JSONObject().put("createdAt", last.second.dateTime).put("transactionId", last.first).put("uinfin", uinfin),
            )
        }
        send(exchange, 200, answer.toString())
    }

    // [payload] signed with the profile key (a compact JWS).
    private fun sign(payload: String): String {
        val jws = JWSObject(JWSHeader.Builder(JWSAlgorithm.ES256).keyID(signingKey.keyID).build(), Payload(payload))
        jws.sign(ECDSASigner(signingKey))
        return jws.serialize()
    }

    private fun send(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
