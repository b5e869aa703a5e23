package o

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.CPMainCardJsonAdapter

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
}
