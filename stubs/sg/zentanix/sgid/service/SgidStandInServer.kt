// Stands in for the consent-request (sgID) servers that the module's Retrofit services call: the
// registration host (v2/login/start/, v2/login/complete/), the transaction host
// (v1/request/{request_id}) and the person host (spm/v6/person/{uuid}/). It runs on this machine
// (127.0.0.1, a free port); its base URL is the setting that the module's network set-up points at
// in place of the real hosts (the setting "sgid.api.url", SgidNetworkModule.SETTING_URL).
// A relying party's request holds a key pair of its own here: the app encrypts the block key to
// its public key, and the stand-in reads the consent back with the private key.
package sg.zentanix.sgid.service

import android.util.Base64
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.crypto.RSADecrypter
import com.squareup.moshi.Moshi
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import sg.zentanix.sgid.model.EncryptedRequestedDataObject
import sg.zentanix.sgid.model.RequestObject
import sg.zentanix.sgid.model.SgidAuthorisedResponseObject
import sg.zentanix.sgid.model.SgidFieldJwe
import sg.zentanix.sgid.model.SgidMyInfoPersonObject
import sg.zentanix.sgid.model.SgidMyInfoSessionKeys
import sg.zentanix.sgid.model.SgidSignedPayload

/**
 * Holds the requests that relying parties open, the logins the app starts and completes, and the
 * data the app submits; answers each call from what it holds and refuses what does not match.
 */
class SgidStandInServer : AutoCloseable {

    private val moshi = Moshi.Builder().build()
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** request_id -> the request a relying party opened. */
    val requests = ConcurrentHashMap<String, RequestObject>()

    /** login uuid -> the pid that completing it gives, or null while it is only started. */
    private val logins = ConcurrentHashMap<String, String>()
    private val sessionKeys = ConcurrentHashMap<String, String>()

    /** client uuid -> the person data (MyInfo) that the person call answers with. */
    val people = ConcurrentHashMap<String, String>()

    /** request_id -> the data the app submitted for it. */
    val submissions = ConcurrentHashMap<String, EncryptedRequestedDataObject>()

    /** request_id -> the relying party's private key (the request carries its public key). */
    private val requestKeys = ConcurrentHashMap<String, PrivateKey>()

    /** pid -> the block keys its login was given. */
    private val blockKeys = ConcurrentHashMap<String, List<String>>()

    /** request_id -> the consent the relying party reads: the scopes' signed blocks, once the block key checks out. */
    val consents = ConcurrentHashMap<String, Map<String, String>>()

    val baseUrl: String get() = "http://127.0.0.1:${socket.localPort}/"

    init {
        thread(isDaemon = true, name = "sgid-stand-in") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { client.use { serve(it) } }
            }
        }
    }

    /** A relying party with a key pair of its own opens a request for these scopes. */
    fun openRequest(clientId: String, clientName: String, scopes: List<String>, purpose: String): String {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.encodeToString(pair.public.encoded, Base64.DEFAULT) + "-----END PUBLIC KEY-----"
        return openRequest(clientId, clientName, scopes, purpose, pem).also { requestKeys[it] = pair.private }
    }

    /** A relying party opens a request for these scopes; the app reads it by its id. */
    fun openRequest(clientId: String, clientName: String, scopes: List<String>, purpose: String, publicKey: String): String {
        val id = UUID.randomUUID().toString()
        requests[id] = RequestObject(id, clientId, scopes, purpose, 1, "sgid", clientName, publicKey)
        return id
    }

    private fun serve(client: Socket) {
        val input = BufferedReader(InputStreamReader(client.getInputStream(), Charsets.UTF_8))
        val requestLine = input.readLine() ?: return
        val (method, path) = requestLine.split(" ").let { it[0] to it[1].substringBefore('?') }
        val headers = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val length = headers["content-length"]?.toInt() ?: 0
        val body = CharArray(length).also { var read = 0; while (read < length) read += input.read(it, read, length - read) }.let(::String)
        val (status, json) = try {
            answer(method, path, headers, body)
        } catch (e: Exception) {
            400 to """{"error":"${e.message?.replace("\"", "'")}"}"""
        }
        val bytes = json.toByteArray(Charsets.UTF_8)
        client.getOutputStream().apply {
            write(("HTTP/1.1 $status ${if (status < 300) "OK" else "Error"}\r\nContent-Type: application/json; charset=utf-8\r\n" +
                "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray())
            write(bytes)
            flush()
        }
    }

    private fun answer(method: String, path: String, headers: Map<String, String>, body: String): Pair<Int, String> {
        val segments = path.trim('/').split('/')
        return when {
            method == "POST" && path == "/v2/login/start/" -> {
                val uuid = UUID.randomUUID().toString()
                val jwk = """{"kty":"oct","alg":"A256GCM","k":"${UUID.randomUUID()}"}"""
                logins[uuid] = ""
                sessionKeys[uuid] = jwk
                200 to json(SgidMyInfoSessionKeys(uuid, jwk))
            }
            method == "POST" && path == "/v2/login/complete/" -> {
                val person = moshi.adapter(SgidMyInfoPersonObject::class.java).fromJson(body)!!
                if (logins[person.uuid] == null) return 401 to """{"error":"unknown login"}"""
                if (person.personJwe.isBlank()) return 400 to """{"error":"no person data"}"""
                val pid = "pid-" + person.uuid
                logins[person.uuid] = pid
                val blockKey = "block-key-" + person.uuid
                blockKeys[pid] = listOf(blockKey)
                // Person data given as a JSON object is signed field by field (myinfo.<field>).
                val fields = try {
                    moshi.adapter(Map::class.java).fromJson(person.personJwe)?.keys?.map { "myinfo.$it" }
                } catch (e: Exception) {
                    null
                } ?: listOf("myinfo")
                val blocks = fields.associateWith { SgidFieldJwe(person.personJwe, "signed:$it:" + person.personJwe.hashCode()) }
                200 to json(SgidSignedPayload(pid, "master-" + person.uuid, sessionKeys.getValue(person.uuid),
                    listOf(blocks), listOf(blockKey)))
            }
            method == "GET" && segments.size == 4 && path.startsWith("/spm/v6/person/") -> {
                // The person data is given only to a DPoP-bound bearer token.
                if (headers["authorization"]?.startsWith("Bearer ") != true || headers["dpop"].isNullOrEmpty()) {
                    return 401 to """{"code":401,"message":"no token"}"""
                }
                val person = people[segments[3]] ?: return 404 to """{"code":404,"message":"no such person"}"""
                200 to person
            }
            segments.size == 3 && segments[0] == "v1" && segments[1] == "request" -> {
                val request = requests[segments[2]] ?: return 404 to """{"error":"no such request"}"""
                if (method == "GET") return 200 to json(request)
                val data = moshi.adapter(EncryptedRequestedDataObject::class.java).fromJson(body)!!
                if (data.pid !in logins.values || data.pid.isEmpty()) return 401 to """{"error":"unknown pid"}"""
                val missing = request.scopes.filter { it != "openid" && it !in data.block }
                if (missing.isNotEmpty()) return 422 to """{"error":"missing ${missing.joinToString()}"}"""
                if (data.enc_key.isBlank()) return 422 to """{"error":"no key"}"""
                // The relying party reads the consent: the block key opens only with its private key.
                requestKeys[request.request_id!!]?.let { key ->
                    val blockKey = JWEObject.parse(data.enc_key).apply { decrypt(RSADecrypter(key)) }.payload.toString()
                    if (blockKey !in blockKeys[data.pid].orEmpty()) return 422 to """{"error":"block key does not match"}"""
                    consents[request.request_id!!] = data.block.mapValues { it.value?.jwe.orEmpty() }
                }
                submissions[request.request_id!!] = data
                val mobile = headers["mobile"] == "true"
                200 to json(SgidAuthorisedResponseObject(if (mobile) "sgid://${request.client_id}/done" else null))
            }
            else -> 404 to """{"error":"no such call"}"""
        }
    }

    private inline fun <reified T> json(value: T): String = moshi.adapter(T::class.java).toJson(value)

    override fun close() = socket.close()
}
