/*
 * Caches the JWK set for one URL in memory and writes it through to SharedPreferences so it
 * survives restarts. The set is loaded at construction, and the cache never asks for a refresh or
 * reports expiry.
 */
package sg.zentanix.model

import android.content.SharedPreferences
import android.util.Base64
import com.nimbusds.jose.jwk.JWKSet
import com.nimbusds.jose.jwk.source.DefaultJWKSetCache

class NdiJwkSetCache(
    val url: String,
    // Key set embedded on the device
    embeddedJwk: String? = null,
    // sharedPreferences for storing the JWK set
    val sharedPreferences: SharedPreferences
) : DefaultJWKSetCache() {

    private val editor by lazy {
        sharedPreferences.edit()
    }

    /**
     * URL-safe Base64 of the URL, so each URL gets its own preferences entry.
     */
    private val sharePrefKey = Base64.encodeToString(url.toByteArray(), Base64.URL_SAFE)

    /**
     * A stored set wins over the embedded one. If the stored set fails to parse, the cache starts
     * empty and the embedded set is not tried.
     */
    init {
        val stored = sharedPreferences.getString(sharePrefKey, null)
        if (!stored.isNullOrBlank()) {
            try {
                super.put(JWKSet.parse(stored))
            } catch (e: Exception) {
                e.message
                super.put(null)
            }
        } else if (!embeddedJwk.isNullOrBlank()) {
            try {
                super.put(JWKSet.parse(embeddedJwk))
            } catch (e: Exception) {
                e.message
                super.put(null)
            }
        } else {
            super.put(null)
        }
    }

    /**
     * A null set clears memory only; the stored entry stays.
     */
    override fun put(obj: JWKSet?) {
        synchronized(this) {
            super.put(obj)
            obj?.apply {
                editor.putString(sharePrefKey, toString()).apply()
            }
        }
    }

    /**
     * Always false, so the cached set is used without a refresh.
     */
    override fun requiresRefresh(): Boolean {
        return false
    }

    override fun isExpired(): Boolean {
        // Always use cache
        return false
    }
}
