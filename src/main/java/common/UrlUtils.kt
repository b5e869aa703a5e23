package common

import android.net.Uri

object UrlUtils {
    /** The host of [url] ("id.registration.example"), empty when it has none. */
    fun getDomain(url: String): String = Uri.parse(url).host.orEmpty()
}
