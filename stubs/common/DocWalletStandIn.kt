// Stand-in for the app's own document wallet server, which can't be had here: the user's document
// list (by document type) and one document's details that common.DocWalletService calls. It runs on
// this machine; the port comes from the setting "ndi.docwallet.port" (0, the default, takes any free
// port) and baseUrl() gives the address to put in the setting "ndi.api.url" that the app's graph
// builds the service on. A refresh issues the document's online codes anew (a later expiry).
package common

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class DocWalletStandIn(private val validityMillis: Long = 60 * 60 * 1000L) {
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("ndi.docwallet.port", 0)), 0)

    /** The documents issued (their details, as the app reads them), by document id. */
    val documents = LinkedHashMap<String, JSONObject>()

    /** The documents soft-deleted by their issuer: asked for, they answer as gone. */
    val softDeleted = HashSet<String>()

    /** How often each document was refreshed by the app. */
    val refreshes = HashMap<String, Int>()

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, error("invalid_request", e.toString()))
            }
        }
    }

    fun start(): DocWalletStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    private fun route(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
        if (exchange.requestMethod != "GET" || parts.take(3) != listOf("spm", "docwallet", "documents")) {
            return send(exchange, 404, error("not_found", exchange.requestURI.path))
        }
        when (parts.size) {
            3 -> {
                val type = query["type"].orEmpty()
                val list = documents.values.filter { type.isEmpty() || it.getString("documentType").equals(type, ignoreCase = true) }
                    .filter { it.getString("documentID") !in softDeleted }
                    .map { listItem(it) }
                send(exchange, 200, JSONArray(list).toString())
            }
            5 -> {
                val document = documents[parts[4]]
                when {
                    document == null || !document.getString("documentType").equals(parts[3], ignoreCase = true) ->
                        send(exchange, 404, error("not_found", parts[4]))
                    parts[4] in softDeleted -> send(exchange, 410, error("soft_deleted", parts[4]))
                    else -> {
                        if (query["refresh"] == "true") refresh(document)
                        send(exchange, 200, document.toString())
                    }
                }
            }
            else -> send(exchange, 404, error("not_found", exchange.requestURI.path))
        }
    }

    /** New online codes for [document], valid from now on. */
    private fun refresh(document: JSONObject) {
        val id = document.getString("documentID")
        refreshes[id] = (refreshes[id] ?: 0) + 1
        val codes = document.optJSONArray("qr") ?: return
        for (i in 0 until codes.length()) {
            val code = codes.getJSONObject(i)
            if (code.getString("type").equals("online", ignoreCase = true)) {
                code.put("value", "$id-${UUID.randomUUID()}").put("expiryDate", System.currentTimeMillis() + validityMillis)
            }
        }
    }

    /** A document's list entry: the fields of its details that the list shows. */
    private fun listItem(document: JSONObject): JSONObject {
        val item = JSONObject()
        for (key in listOf("documentID", "documentType", "documentSubType", "relationship", "status", "documentName",
            "issueDate", "issuerLogo", "issuerName", "createdDate", "isExpired", "expiryDate")) {
            item.put(key, document.opt(key) ?: JSONObject.NULL)
        }
        return item
    }

    /** An error body in the form the app reads (DocWalletErrorResponse). */
    private fun error(error: String, description: String): String =
        JSONObject().put("id", UUID.randomUUID().toString()).put("error", error).put("errorDescription", description).toString()

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
