// Stand-in for the app server's signing services, which can't be had here: the signing onboarding
// (o.DigitalSigningOnboardingApi) and the sign-v2 requests (o.SignV2Api). It runs on this machine;
// the port comes from the setting "ndi.api.port" (0, the default, takes any free port) and baseUrl()
// gives the address for the setting ndi.api.url. It keeps the registrations it hands out and issues
// each one signing certificate, signed by its own issuing key, for the public key the app sends; an
// unknown, expired or already used registration is refused, and only an issued certificate can be
// activated. A partner's sign-v2 request (open()) is read at its own address; an approval is taken
// only with a valid signature of each of its hashes by an activated certificate's key, and the
// answer (approved, refused) is kept with the request.
// sgVerify (o.SgVerifyService): a partner's verification session (verify()) gives a QR code's session
// and transaction numbers (version 1) and a transaction token (version 2). Version 1: the partner
// call answers the partner object encrypted to the device key the test registers (deviceKey; none
// registered, it is refused), and the user's data pushed for a known session is kept with it.
// Version 2: a known transaction token is authorised once (the partner, the data asked, a consent
// token); the answer is taken only with that consent token and kept.
// tssign: partners' transaction-signing requests (transaction()): each request's token, its payload
// signed with the server's DS/TS signing key, is read at the request's own address; the key's public
// set is served at dsts/jwks (the app's setting ndi.spm.url points at baseUrl()).
// Certificates (o.RevocationApi, core.CertRepository, at the same setting): a renewal, for a holder
// the server knows (holders, by the user id the call's token names), hands out a new registration
// (kept like the onboarding's, answered with the holder's details); a deactivation ends an issued
// certificate, by its serial number, so that it signs no more (unknown or ended: 404).
package o

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import common.MoshiProvider
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.Date
import java.util.UUID
import org.spongycastle.asn1.ASN1EncodableVector
import org.spongycastle.asn1.ASN1Integer
import org.spongycastle.asn1.DERBitString
import org.spongycastle.asn1.DERSequence
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x509.AlgorithmIdentifier
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo
import org.spongycastle.asn1.x509.Time
import org.spongycastle.asn1.x509.V3TBSCertificateGenerator
import org.spongycastle.asn1.x9.X9ObjectIdentifiers

class SigningStandIn(
    /** The name the registration answers with (the person the server knows for this user). */
    private val fullName: String,
    /** How long a registration may be used, in seconds. */
    private val expiresIn: Long = 600,
) {
    class Registration(val regRef: String, val expiresAt: Long, var serial: BigInteger? = null, var active: Boolean = false,
                       var certificate: java.security.cert.Certificate? = null, var deactivated: Boolean = false)

    /** A certificate holder as the server knows them: the details a renewal answers with. */
    class Holder(val uuid: String, val dob: String, val myinfo: Boolean, val foreignId: String? = null,
                 val foreignIdCoi: String? = null)

    /** The certificate holders, by user id (the subject of the calls' access tokens). */
    val holders = HashMap<String, Holder>()

    /** A partner's request: the hashes (by request id) to sign, and the user's answer once given. */
    class SignRequest(val id: String, val partner: String, val hashes: Map<Int, String>, val sessionId: String,
                      val transactionToken: String, var approved: Boolean? = null)

    private val adapter = MoshiProvider.getMoshi().adapter(Map::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("ndi.api.port", 0)), 0)
    private val issuerKey = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
    private var nextSerial = BigInteger.ONE

    /** The registrations handed out, by reference. */
    val registrations = LinkedHashMap<String, Registration>()

    /** A partner's sgVerify session: the data it asks for and what the app sent for it. */
    class Verification(val partner: String, val scopes: Map<String, String>, val sessionId: String, val txnNo: String,
                       val transactionToken: String, val consentToken: String, var pushed: Map<String, Any?>? = null,
                       var consent: Boolean? = null)

    /** The sgVerify sessions partners opened, by session id. */
    val verifications = LinkedHashMap<String, Verification>()

    /** The device's public key (EC P-256) that version 1's partner objects are encrypted to, once a test registers it. */
    @Volatile
    var deviceKey: java.security.interfaces.ECPublicKey? = null

    /** Opens an sgVerify session of [partner] asking for [scopes] (code to description). */
    fun verify(partner: String, scopes: Map<String, String>): Verification = synchronized(this) {
        Verification(partner, scopes, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
            UUID.randomUUID().toString(), UUID.randomUUID().toString()).also { verifications[it.sessionId] = it }
    }

    /** The sign-v2 requests partners opened, by id. */
    val signRequests = LinkedHashMap<String, SignRequest>()

    /** Opens a request of [partner] to sign [hashes] (document hashes, by request id); its address. */
    fun open(partner: String, hashes: Map<Int, String>): String = synchronized(this) {
        val id = UUID.randomUUID().toString()
        signRequests[id] = SignRequest(id, partner, hashes, UUID.randomUUID().toString(), UUID.randomUUID().toString())
        "${baseUrl()}spm/sign/v2/$id"
    }

    init {
        server.createContext("/spm/sign/v2/") { exchange ->
            try {
                synchronized(this) { routeSign(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, mapOf("error" to e.javaClass.simpleName))
            }
        }
        server.createContext("/spm/sgverify/") { exchange ->
            try {
                synchronized(this) { routeVerify(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, mapOf("error" to e.javaClass.simpleName))
            }
        }
        server.createContext("/dsts/") { exchange ->
            val path = exchange.requestURI.path
            val body = synchronized(this) {
                if (path == "/dsts/jwks") com.nimbusds.jose.jwk.JWKSet(dstsKey.toPublicJWK()).toString() else transactions[path.removePrefix("/dsts/txn/")]
            } ?: return@createContext send(exchange, 404, mapOf("error" to "not_found"))
            sendJson(exchange, 200, body)
        }
        server.createContext("/spm/certificates/") { exchange ->
            try {
                synchronized(this) { routeCertificates(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, mapOf("error" to e.javaClass.simpleName))
            }
        }
        server.createContext("/spm/ds/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: Exception) {
                send(exchange, 400, mapOf("error" to e.javaClass.simpleName))
            }
        }
    }

    /** The server's DS/TS signing key: it signs the transaction requests' tokens. */
    private val dstsKey = com.nimbusds.jose.jwk.gen.ECKeyGenerator(com.nimbusds.jose.jwk.Curve.P_256)
        .keyID(UUID.randomUUID().toString()).generate()

    /** The transaction requests' signed tokens, by request id. */
    private val transactions = LinkedHashMap<String, String>()

    /** Opens a partner's transaction-signing request with [payload]; gives the address its token is read at. */
    fun transaction(payload: Map<String, Any?>): String = synchronized(this) {
        val id = UUID.randomUUID().toString()
        transactions[id] = com.nimbusds.jose.JWSObject(
            com.nimbusds.jose.JWSHeader.Builder(com.nimbusds.jose.JWSAlgorithm.ES256).keyID(dstsKey.keyID).build(),
            com.nimbusds.jose.Payload(adapter.toJson(payload))
        ).apply { sign(com.nimbusds.jose.crypto.ECDSASigner(dstsKey)) }.serialize()
        baseUrl() + "dsts/txn/" + id
    }

    fun start(): SigningStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    fun baseUrl(): String = "http://127.0.0.1:${server.address.port}/"

    private fun route(exchange: HttpExchange) {
        @Suppress("UNCHECKED_CAST")
        val body = adapter.fromJson(exchange.requestBody.readBytes().decodeToString()) as Map<String, Any?>? ?: emptyMap()
        when (exchange.requestURI.path) {
            "/spm/ds/registration" -> {
                val ref = UUID.randomUUID().toString()
                registrations[ref] = Registration(ref, System.currentTimeMillis() + expiresIn * 1000)
                send(exchange, 200, mapOf("reg_ref" to ref, "full_name" to fullName, "expires_in" to expiresIn))
            }
            "/spm/ds/certificate" -> {
                val registration = usable(body["reg_ref"]) ?: return send(exchange, 400, mapOf("error" to "invalid_reg_ref"))
                val publicKey = Base64.getDecoder().decode(body["public_key"] as String)
                val serial = nextSerial.also { nextSerial = it.inc() }
                val certificate = issue(serial, publicKey)
                registration.serial = serial
                registration.certificate = java.security.cert.CertificateFactory.getInstance("X.509")
                    .generateCertificate(certificate.inputStream())
                send(exchange, 200, mapOf("certificate" to Base64.getEncoder().encodeToString(certificate)))
            }
            "/spm/ds/activation" -> {
                val registration = usable(body["reg_ref"])
                if (registration?.serial == null || registration.serial!!.toString(16) != body["serial"]) {
                    return send(exchange, 400, mapOf("error" to "unknown_certificate"))
                }
                registration.active = true
                send(exchange, 200, mapOf("status" to "active"))
            }
            else -> send(exchange, 404, mapOf("error" to "not_found"))
        }
    }

    private fun routeCertificates(exchange: HttpExchange) {
        val claims = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            ?.let { runCatching { com.nimbusds.jwt.SignedJWT.parse(it).jwtClaimsSet }.getOrNull() }
        val user = claims?.subject.orEmpty()
        val scope = claims?.getStringClaim("scope")
        when (exchange.requestURI.path) {
            "/spm/certificates/renewal" -> {
                val holder = holders[user]?.takeIf { scope == "ndi_cert_renewal" }
                    ?: return send(exchange, 404, mapOf("error" to "unknown_holder"))
                val ref = UUID.randomUUID().toString()
                registrations[ref] = Registration(ref, System.currentTimeMillis() + expiresIn * 1000)
                send(exchange, 200, mapOf("uuid" to holder.uuid, "reg_ref" to ref, "nric" to user, "full_name" to fullName,
                    "dob" to holder.dob, "myinfo" to holder.myinfo.toString(), "foreign_id" to holder.foreignId,
                    "foreign_id_coi" to holder.foreignIdCoi))
            }
            "/spm/certificates/deactivation" -> {
                @Suppress("UNCHECKED_CAST")
                val body = adapter.fromJson(exchange.requestBody.readBytes().decodeToString()) as Map<String, Any?>
                val registration = registrations.values.firstOrNull {
                    !it.deactivated && it.serial != null && it.serial!!.toString(16) == body["cert_serial_number"]
                }?.takeIf { scope == "ndi_cert_deactivation" } ?: return send(exchange, 404, mapOf("error" to "unknown_certificate"))
                registration.active = false
                registration.deactivated = true
                send(exchange, 200, mapOf("status" to "deactivated"))
            }
            else -> send(exchange, 404, mapOf("error" to "not_found"))
        }
    }

    private fun routeVerify(exchange: HttpExchange) {
        @Suppress("UNCHECKED_CAST")
        val body = adapter.fromJson(exchange.requestBody.readBytes().decodeToString()) as Map<String, Any?>? ?: emptyMap()
        when (exchange.requestURI.path) {
            "/spm/sgverify/v1/partner" -> {
                val session = verifications[body["sessionId"]]?.takeIf { it.txnNo == body["txnNo"] }
                    ?: return send(exchange, 404, mapOf("error" to "unknown_session"))
                val key = deviceKey ?: return send(exchange, 400, mapOf("error" to "no_device_key"))
                val partner = mapOf("value" to session.partner)
                val jwe = com.nimbusds.jose.JWEObject(
                    com.nimbusds.jose.JWEHeader(com.nimbusds.jose.JWEAlgorithm.ECDH_ES_A256KW, com.nimbusds.jose.EncryptionMethod.A256GCM),
                    com.nimbusds.jose.Payload(adapter.toJson(mapOf(
                        "partner" to mapOf("entityname" to partner, "uen" to mapOf("value" to null), "client_name" to partner),
                        "scopes" to session.scopes.map { (code, desc) -> mapOf("code" to code, "desc" to desc) },
                    ))),
                ).apply { encrypt(com.nimbusds.jose.crypto.ECDHEncrypter(key)) }
                sendJson(exchange, 200, MoshiProvider.getMoshi().adapter(String::class.java).toJson(jwe.serialize()))
            }
            "/spm/sgverify/v1/push" -> {
                val session = verifications[body["state"]]?.takeIf { it.txnNo == body["txnNo"] && it.pushed == null }
                    ?: return send(exchange, 404, mapOf("error" to "unknown_session"))
                session.pushed = body
                send(exchange, 200, mapOf("status" to "pushed"))
            }
            "/spm/sgverify/v2/authorise" -> {
                val session = verifications.values.firstOrNull { it.transactionToken == body["transactionToken"] }
                    ?: return send(exchange, 404, mapOf("error" to "unknown_transaction"))
                send(exchange, 200, mapOf(
                    "partner" to mapOf("entityname" to session.partner, "client_name" to session.partner),
                    "logoUrl" to "",
                    "scopes" to session.scopes.map { (code, desc) -> mapOf("code" to code, "desc" to desc) },
                    "requestType" to "sgverify",
                    "consent" to mapOf("url" to "${baseUrl()}spm/sgverify/v2/consent", "method" to "POST",
                        "sessionId" to session.sessionId, "client_id" to session.partner, "code_challenge" to "",
                        "reference_code" to session.txnNo.take(8), "transactionToken" to session.consentToken),
                    "requests" to emptyList<Any>(),
                    "iat" to System.currentTimeMillis() / 1000,
                ))
            }
            "/spm/sgverify/v2/consent" -> {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                val session = verifications.values.firstOrNull { it.consentToken == token && it.consent == null }
                    ?: return send(exchange, 401, mapOf("error" to "invalid_token"))
                session.consent = body["consent"] == true
                send(exchange, 200, mapOf("status" to if (session.consent == true) "consented" else "declined"))
            }
            else -> send(exchange, 404, mapOf("error" to "not_found"))
        }
    }

    private fun routeSign(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.removePrefix("/spm/sign/v2/").split("/")
        val request = signRequests[parts[0]] ?: return send(exchange, 404, mapOf("error" to "unknown_request"))
        if (exchange.requestMethod == "GET") {
            return send(exchange, 200, mapOf(
                "partner" to mapOf("entityname" to request.partner),
                "logoUrl" to "",
                "requestType" to "document-hash-signing",
                "consent" to mapOf("url" to "${baseUrl()}spm/sign/v2/${request.id}/consent", "method" to "POST",
                    "sessionId" to request.sessionId, "client_id" to request.partner, "code_challenge" to "",
                    "reference_code" to request.id.take(8), "transactionToken" to request.transactionToken),
                "requests" to request.hashes.map { (id, hash) -> mapOf("id" to id, "title" to "Document $id", "hash" to hash) },
                "iat" to System.currentTimeMillis() / 1000,
            ))
        }
        @Suppress("UNCHECKED_CAST")
        val body = adapter.fromJson(exchange.requestBody.readBytes().decodeToString()) as Map<String, Any?>
        if (request.approved != null || body["sessionId"] != request.sessionId || body["transactionToken"] != request.transactionToken) {
            return send(exchange, 400, mapOf("error" to "invalid_session"))
        }
        if (body["approved"] == true) {
            @Suppress("UNCHECKED_CAST")
            val signatures = (body["signatures"] as List<Map<String, Any?>>).associate { (it["id"] as Number).toInt() to it }
            val signed = request.hashes.all { (id, hash) ->
                val signature = signatures[id]?.takeIf { it["hash"] == hash }?.get("hash_signature") as? String
                signature != null && registrations.values.any { r -> r.active && verifies(r, hash, signature) }
            }
            if (!signed) return send(exchange, 401, mapOf("error" to "UNAUTHORIZED_SIGNER"))
        }
        request.approved = body["approved"] == true
        send(exchange, 200, mapOf("status" to if (request.approved == true) "signed" else "rejected"))
    }

    private fun verifies(registration: Registration, hash: String, signature: String): Boolean =
        Signature.getInstance("SHA256withECDSA").run {
            initVerify(registration.certificate ?: return false)
            update(hash.toByteArray())
            verify(Base64.getDecoder().decode(signature))
        }

    /** The registration [ref] names, while it has not expired, been activated or been deactivated. */
    private fun usable(ref: Any?): Registration? =
        registrations[ref]?.takeIf { !it.active && !it.deactivated && it.expiresAt > System.currentTimeMillis() }

    /** An X.509 certificate for [publicKey] (X.509 encoded), signed with the issuing key (ECDSA, SHA-256). */
    private fun issue(serial: BigInteger, publicKey: ByteArray): ByteArray {
        val algorithm = AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)
        val now = System.currentTimeMillis()
        val tbs = V3TBSCertificateGenerator().apply {
            setSerialNumber(ASN1Integer(serial))
            setIssuer(X500Name("CN=Signing onboarding stand-in"))
            setSubject(X500Name("CN=Signing key $serial"))
            setStartDate(Time(Date(now)))
            setEndDate(Time(Date(now + 365L * 24 * 3600 * 1000)))
            setSignature(algorithm)
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(publicKey))
        }.generateTBSCertificate()
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(issuerKey.private)
            update(tbs.encoded)
            sign()
        }
        return DERSequence(ASN1EncodableVector().apply {
            add(tbs)
            add(algorithm)
            add(DERBitString(signature))
        }).encoded
    }

    private fun send(exchange: HttpExchange, status: Int, body: Map<String, Any?>) = sendJson(exchange, status, adapter.toJson(body))

    private fun sendJson(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
