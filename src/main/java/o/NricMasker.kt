package o

import android.content.Context
import common.DateFormatter
import common.MyInfoRequestConfig
import sg.zentanix.model.NdiJwkSetCache
import java.util.Locale
import common.MyInfoState
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.sp.R
import sg.zentanix.exception.MyInfoException
import sg.zentanix.exception.NoNetworkException
import timber.log.Timber

/**
 * The MyInfo screens' shared rules: how an NRIC is shown masked, and which state a failed MyInfo
 * job leaves its screen in.
 */
object NricMasker {
    /** Characters left readable at the end of a masked NRIC: the last three digits and the check letter. */
    private const val VISIBLE = 4

    /**
     * "S1234567W" becomes "*****567W". Null when there is nothing to mask (no NRIC, or one too
     * short to hide anything), so the full number is never shown in its place.
     */
    @JvmStatic
    fun mask(nric: String?): String? {
        val value = nric?.trim() ?: return null
        if (value.length <= VISIBLE) return null
        return "*".repeat(value.length - VISIBLE) + value.takeLast(VISIBLE)
    }

    /**
     * The state a MyInfo job that failed with [throwable] leaves its screen in, with the code shown
     * beside the message: no network (its fetch status tells a consent update from a load), a
     * MyInfo error with its type, else [fallback].
     */
    @JvmStatic
    fun toErrorState(throwable: Throwable, fallback: MyInfoState, tag: String): Pair<MyInfoState, String?> {
        Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", tag, "error: $throwable")
        return when (throwable) {
            is NoNetworkException ->
                MyInfoState.NoNetworkState to (if (tag.contains("Consent", ignoreCase = true)) "error_consent" else tag)
            is MyInfoException -> fallback to throwable.type
            else -> fallback to null
        }
    }

    /**
     * The identity card shown in place of the user's while MyInfo gives none: titled, with no
     * details, and hidden (masked).
     */
    @JvmStatic
    fun createMaskedCard(context: Context): MyInfoCard =
        MyInfoCard(context.getString(R.string.HOME_IDENTITY_CARD_TITLE), 3, 0, null, null, null, null, hidden = true)

    /**
     * "Last updated 3 Mar 2024, 10:15 AM" time of a MyInfo row kept at [timestamp] (ms), in
     * [locale]; empty when nothing is kept (-1).
     */
    @JvmStatic
    fun formatLastUpdated(locale: Locale, timestamp: Long): String =
        if (timestamp < 0L) "" else DateFormatter.format(timestamp, "d MMM yyyy, h:mm a", locale)

    /**
     * The config of a MyInfo profile call made for [scope]: the user (NRIC, upper case) and the
     * app's FFID, which the app's secure preferences hold ([securePreferences], the store that the
     * storage provider makes), and the profile key set that signs MyInfo's answer.
     */
    @JvmStatic
    fun createRequestConfig(
        context: Context,
        scope: String,
        securePreferences: Any?,
        jwkSetCache: NdiJwkSetCache,
    ): MyInfoRequestConfig {
        val preferences = (securePreferences as PreferenceStore).sharedPreferences()
        return MyInfoRequestConfig(
            scope,
            preferences.getString("user_id", null)?.uppercase(Locale.ROOT).orEmpty(),
            preferences.getString("NDI_FFID", null).orEmpty(),
            jwkSetCache,
        )
    }

    /**
     * Whether a category's menu offers a manual refresh: the categories MyInfo serves; not the
     * app's own lists (ids from 99900: the show/hide selection, a card's nested details).
     */
    @JvmStatic
    fun supportsManualRefresh(categoryId: Int): Boolean = categoryId in 1 until 99900

    /**
     * The card a category list ends with when the user has hidden some of its subcategories: the
     * link (item type -1) to the show/hide choice.
     */
    @JvmStatic
    fun hiddenCategoriesCard(): MyInfoCard = MyInfoCard(null, -1, 0, null, null, null, null)
}
