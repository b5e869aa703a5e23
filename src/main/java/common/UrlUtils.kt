package common

import android.net.Uri
import androidx.core.os.ConfigurationCompat
import android.content.res.Configuration
import java.util.Locale

object UrlUtils {
    /** The host of [url] ("id.registration.example"), empty when it has none. */
    fun getDomain(url: String): String = Uri.parse(url).host.orEmpty()
}

/** The configuration's first locale (the app's language). */
fun Configuration.currentLocale(): Locale = ConfigurationCompat.getLocales(this)[0] ?: Locale.getDefault()
