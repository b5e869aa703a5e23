package common

import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWKMatcher
import com.nimbusds.jose.jwk.JWKSelector
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.jwk.source.RemoteJWKSet
import com.nimbusds.jose.proc.SecurityContext
import java.net.URL
import com.squareup.moshi.Types
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import sg.zentanix.core.model.MyInfoCategoryDataResponse
import sg.zentanix.core.model.MyInfoCategoryOnDemandDataResponse
import sg.zentanix.core.model.MyInfoCategoryOnDemandDataResponseJsonAdapter
import sg.zentanix.core.model.MyInfoHomeScreenResponse
import sg.zentanix.core.model.MyInfoHomeScreenResponseJsonAdapter
import sg.zentanix.core.model.MyInfoTransactionHistory
import sg.zentanix.core.model.MyInfoTransactionHistoryEvaluatedKey
import sg.zentanix.model.NdiJwkSetCache

/**
 * The MyInfo profile server's calls that the profile screens make: the user's transaction history,
 * a page at a time, and the person data of a category (the main one, a category, on demand). The server's address is the setting [SETTING_URL] (the MyInfo stand-in on this
 * machine); without it, the MyInfo address that the app's MyInfo adapter names.
 */
class MyInfoApiService @Inject constructor(private val client: OkHttpClient) {

    /**
     * One page of the history of [userId] (the app's [ffid]), after [lastKey] (null: the first
     * page). The page's transactions come signed; [MyInfoTransactionHistoryPage.getTransactions]
     * checks them.
     */
    suspend fun getTransactionHistory(
        ffid: String,
        userId: String,
        lastKey: MyInfoTransactionHistoryEvaluatedKey?,
    ): MyInfoTransactionHistoryPage = withContext(Dispatchers.IO) {
        val body = JSONObject().put("ffid", ffid).put("uinfin", userId)
        lastKey?.let {
            body.put(
                "lastEvaluatedKey",
                JSONObject().put("createdAt", it.createdAt).put("transactionId", it.transactionId).put("uinfin", it.uinfin),
            )
        }
        val request = Request.Builder()
            .url(baseUrl().newBuilder().addPathSegments("myinfo/transactions").build())
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("MyInfo transaction history: HTTP ${response.code}")
            val json = JSONObject(text)
            val key = json.optJSONObject("lastEvaluatedKey")?.let {
                MyInfoTransactionHistoryEvaluatedKey(it.getLong("createdAt"), it.getString("transactionId"), it.getString("uinfin"))
            }
            MyInfoTransactionHistoryPage(json.getString("transactions"), key)
        }
    }

    /**
     * Records the user's consent ([body]: "Y"/"N") for the data of [config]'s scope (the
     * financial data), for the profile of [profileToken] (the app's FFID); the caller reads the
     * answer's status.
     */
    suspend fun updateConsent(
        config: MyInfoRequestConfig,
        profileToken: String,
        body: sg.zentanix.model.ConsentPutObject,
    ): okhttp3.Response = withContext(Dispatchers.IO) {
        val json = JSONObject().put("ffid", profileToken).put("uinfin", config.userId).put("scope", config.scope)
            .put("consent", body.getConsent())
        val request = Request.Builder()
            .url(baseUrl().newBuilder().addPathSegments("myinfo/consent").build())
            .put(json.toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().also { it.close() }
    }

    /**
     * The person data of MyInfo category [categoryId] for the user of [config]; MyInfo signs it
     * (a compact JWS whose payload is the category's response) with a key of the profile key set.
     */
    suspend fun fetchCategoryData(config: MyInfoRequestConfig, categoryId: Int): MyInfoCategoryDataResponse =
        o.ErrorCodeMapper.categoryDataResponseAdapter().fromJson(fetchPerson(config, categoryId, null))
            ?: throw IOException("MyInfo category $categoryId: empty answer")

    /**
     * The data that MyInfo gives on request for category [categoryId] of the user of [config] (its
     * expandable cards' data), signed as [fetchCategoryData]'s.
     */
    suspend fun fetchOnDemandData(config: MyInfoRequestConfig, categoryId: Int): MyInfoCategoryOnDemandDataResponse =
        MyInfoCategoryOnDemandDataResponseJsonAdapter(MoshiProvider.getMoshi()).fromJson(fetchPerson(config, categoryId, "ondemand"))
            ?: throw IOException("MyInfo category $categoryId: empty answer")

    /**
     * The main category [categoryId] of the user of [config] (the cards of the MyInfo and home
     * screens), signed as [fetchCategoryData]'s.
     */
    suspend fun fetchMainCategory(config: MyInfoRequestConfig, categoryId: Int): MyInfoHomeScreenResponse =
        MyInfoHomeScreenResponseJsonAdapter(MoshiProvider.getMoshi()).fromJson(fetchPerson(config, categoryId, null))
            ?: throw IOException("MyInfo category $categoryId: empty answer")

    // The checked payload of a person data call (kind null: the category's data).
    private suspend fun fetchPerson(config: MyInfoRequestConfig, categoryId: Int, kind: String?): String =
        withContext(Dispatchers.IO) {
            val body = JSONObject().put("ffid", config.profileToken).put("uinfin", config.userId)
                .put("scope", config.scope).put("categoryId", categoryId)
            kind?.let { body.put("kind", it) }
            val request = Request.Builder()
                .url(baseUrl().newBuilder().addPathSegments("myinfo/person").build())
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw IOException("MyInfo person data: HTTP ${response.code}")
                verifiedPayload(JSONObject(text).getString("data"), config.jwkSetCache)
            }
        }

    companion object {
        const val SETTING_URL = "myinfo.api.url"

        private fun baseUrl() = (System.getProperty(SETTING_URL) ?: "https://api.myinfo.gov.sg/").toHttpUrl()

        /** Where the MyInfo profile key set (MYINFO_PROFILE_JWKS), which signs MyInfo's answers, is read. */
        @JvmStatic
        fun profileJwksUrl(): String = baseUrl().resolve("myinfo/profile/jwks").toString()
    }
}

/** Who a MyInfo profile call is made for: its scope, the user's NRIC, the app's FFID (the profile token). */
class MyInfoRequestConfig(
    val scope: String,
    val userId: String,
    val profileToken: String,
    val jwkSetCache: NdiJwkSetCache,
)

/**
 * A page of the transaction history: its transactions as the server signed them (a compact JWS
 * whose payload is the list) and the key to ask the next page after (null on the last page).
 */
class MyInfoTransactionHistoryPage(
    val signedTransactions: String,
    val lastEvaluatedKey: MyInfoTransactionHistoryEvaluatedKey?,
) {
    /**
     * The page's transactions, once their signature is checked with the key of the MyInfo profile
     * key set that the signature names; each is given the time it shows and the first of each
     * month the month's header ([MyInfoTransactionHistoryGrouping]).
     */
    fun getTransactions(jwkSetCache: NdiJwkSetCache): List<MyInfoTransactionHistory> {
        val type = Types.newParameterizedType(List::class.java, MyInfoTransactionHistory::class.java)
        val transactions = MoshiProvider.getMoshi().adapter<List<MyInfoTransactionHistory>>(type)
            .fromJson(verifiedPayload(signedTransactions, jwkSetCache)) ?: emptyList()
        return MyInfoTransactionHistoryGrouping.group(transactions)
    }
}

/** How the history list shows its transactions: newest first, grouped under their month. */
object MyInfoTransactionHistoryGrouping {
    /**
     * Sorts [transactions] newest first and sets each one's display time; the first transaction
     * of each month carries the month ("November 2023") as its header, the others none.
     */
    fun group(transactions: List<MyInfoTransactionHistory>): List<MyInfoTransactionHistory> {
        val timeFormat = auth.DayMonthYearTimeFormat.instance()
        val monthFormat = java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.ENGLISH)
        var month: String? = null
        return transactions.sortedByDescending { it.dateTime }.map { transaction ->
            val date = Date(transaction.dateTime)
            val itsMonth = monthFormat.format(date)
            MyInfoTransactionHistory.copyOf(transaction).apply {
                displayTime = timeFormat.format(date)
                header = if (itsMonth != month) itsMonth else null
                month = itsMonth
            }
        }
    }
}

/**
 * The payload of [signed] (a compact JWS from MyInfo), once its signature is checked with the key
 * of the MyInfo profile key set that the signature names.
 */
internal fun verifiedPayload(signed: String, jwkSetCache: NdiJwkSetCache): String {
    val jws = JWSObject.parse(signed)
    // The set is read from the cache; an empty cache is filled from the set's address.
    val keys = RemoteJWKSet<SecurityContext>(URL(jwkSetCache.url), null, jwkSetCache)
    val jwk = keys.get(JWKSelector(JWKMatcher.forJWSHeader(jws.header)), null).firstOrNull()
        ?: throw JOSEException("No MyInfo profile key ${jws.header.keyID}")
    val verifier = when (jwk) {
        is ECKey -> ECDSAVerifier(jwk)
        is RSAKey -> RSASSAVerifier(jwk)
        else -> throw JOSEException("Unsupported key type ${jwk.keyType}")
    }
    if (!jws.verify(verifier)) throw JOSEException("MyInfo answer's signature does not verify")
    return jws.payload.toString()
}
