package core

import android.content.SharedPreferences
import common.MoshiProvider
import sg.zentanix.model.PreConsentMessage
import sg.zentanix.model.PreConsentObj

/** The pre-consent notice that the app keeps (as JSON in its preferences) and its text in the user's language. */
object PreConsentUtils {
    fun readPreConsentObj(preferences: SharedPreferences, key: Any?): PreConsentObj? =
        preferences.getString(key as String?, null)?.let { MoshiProvider.getMoshi().adapter(PreConsentObj::class.java).fromJson(it) }

    /** The notice's text in [language] (en, ms, ta, zh), English where it has none. */
    fun toPreConsentMessage(preConsentObj: PreConsentObj, language: String): PreConsentMessage? {
        val content = preConsentObj.preConsentContent ?: return null
        return when (language) {
            "ms" -> content.ms
            "ta" -> content.ta
            "zh" -> content.zh
            else -> null
        } ?: content.en
    }
}
