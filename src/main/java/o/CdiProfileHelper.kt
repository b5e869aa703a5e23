package o

import android.content.Context
import android.content.SharedPreferences
import app.NdiApplication
import com.squareup.moshi.Moshi
import java.util.UUID
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.CPMainCardJsonAdapter
import sg.zentanix.model.CdiLinkException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber

/**
 * The corporate profile kept on the phone (SecureCdiDB's profile cache): the profile's main card of
 * an entity (UEN) is the row [MAIN_CARD_CATEGORY], stored with the time it was fetched, and it is
 * shown again without a server call until it is [isExpired].
 */
object CdiProfileHelper {
    /** The cache row of an entity's main card (its categories and their sub-categories). */
    const val MAIN_CARD_CATEGORY = -1

    /** How long a fetched profile is shown before it is asked for again: one day. */
    private const val VALIDITY_MILLIS = 24L * 60 * 60 * 1000

    private val mainCardAdapter by lazy { CPMainCardJsonAdapter(Moshi.Builder().build()) }

    /** True when a profile fetched at [fetchedAtMillis] (-1: never) is out of date at [nowMillis]. */
    @JvmStatic
    fun isExpired(fetchedAtMillis: Long, nowMillis: Long): Boolean =
        fetchedAtMillis < 0 || nowMillis - fetchedAtMillis >= VALIDITY_MILLIS || nowMillis < fetchedAtMillis

    /**
     * The cached main card of [uen] with the time it was fetched; null while the phone holds no
     * corporate link (CDI_LINKED) or no card for the entity.
     */
    suspend fun loadProfile(uen: String, preferences: SharedPreferences, dao: SecureCdiDao): Pair<CPMainCard, Long>? {
        if (!preferences.getBoolean("CDI_LINKED", false)) {
            return null
        }
        val row = dao.getProfileData(uen, MAIN_CARD_CATEGORY) ?: return null
        val card = mainCardAdapter.fromJson(row.data) ?: return null
        return card to row.timestamp
    }

    /**
     * The state a failed profile read or fetch shows: offline the network failure, a server error
     * [fallback] with its code, anything else [fallback]; [tag] names the caller in the log.
     */
    fun toFailurePair(error: Throwable, fallback: CPLoadingState, tag: String): Pair<CPLoadingState, Any?> {
        Timber.d(error, "Debug -- %s error occurred, exception message -- %s", tag, error.message)
        return when (error) {
            is NoNetworkException -> CPLoadingState.FETCH_FAIL_NETWORK to null
            is CdiLinkException -> fallback to error.code
            else -> fallback to null
        }
    }

    /**
     * Asks the app's server for the main card of [uen] for the user whose ids [idStore] holds (the
     * store the hidden provider gives: user_id and NDI_FFID) and hands [onResult] the card with the
     * time it came (LOAD_SUCCESS), or the failure with the server's status: FETCH_FAIL_NOT_FOUND when
     * the server has no profile of the entity, FETCH_FAIL otherwise; with no identity on the phone,
     * FETCH_FAIL_NDI_ERROR.
     */
    suspend fun fetchProfile(
        uen: String,
        app: NdiApplication,
        repository: CdiRepository,
        idStore: Any?,
        onResult: (Pair<CPLoadingState, Any?>) -> Unit
    ) {
        val ids = idStore as SharedPreferences
        val uuid = ids.getString("user_id", null).orEmpty()
        val ffid = ids.getString("NDI_FFID", null).orEmpty()
        if (uuid.isBlank() || ffid.isBlank()) {
            onResult(CPLoadingState.FETCH_FAIL_NDI_ERROR to null)
            return
        }
        val config = NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = "cdi_profile",
            nric = uuid,
            uuid = UUID.randomUUID().toString(),
            ffid = ffid
        )
        val response = repository.fetchProfile(config, uuid, uen)
        val card = response.body()
        when {
            response.isSuccessful && card != null -> onResult(CPLoadingState.LOAD_SUCCESS to (card to app.networkTimeMillis()))
            response.code() == 404 -> onResult(CPLoadingState.FETCH_FAIL_NOT_FOUND to response.code().toString())
            else -> onResult(CPLoadingState.FETCH_FAIL to response.code().toString())
        }
    }

    /**
     * The request-assertion config of a profile call under [scope] for the user whose ids [idStore]
     * holds (the hidden provider's store: user_id and NDI_FFID), with a fresh token id; [uen] is the
     * entity asked about, which the call itself carries.
     */
    fun buildRequestConfig(context: Context, scope: String, uen: String, idStore: Any?): NdiRequestAssertionInterceptor.RequestMode {
        val ids = idStore as SharedPreferences
        return NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
            scope = scope,
            nric = ids.getString("user_id", null).orEmpty(),
            uuid = UUID.randomUUID().toString(),
            ffid = ids.getString("NDI_FFID", null).orEmpty()
        )
    }

    /** The corporate helpdesk, which a profile's questions go to. */
    private const val HELPDESK_EMAIL = "support@business-login.example"

    /**
     * The email to the corporate helpdesk about [issue]: its subject, its body (the user's id from
     * [idStore], the hidden provider's store, so that the helpdesk can find the account) and the
     * helpdesk's address.
     */
    fun buildContactTriple(app: NdiApplication, idStore: Any?, issue: String): Triple<String, String, String> {
        val userId = (idStore as SharedPreferences).getString("user_id", null).orEmpty()
        val body = app.getString(sg.zentanix.sp.R.string.cdi_contact_us_body, userId)
        return Triple(issue, body, HELPDESK_EMAIL)
    }
}
