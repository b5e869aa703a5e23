package common

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The locale the app's texts are shown in: the configuration's first, else the default one. */
fun Configuration.currentLocale(): Locale = ConfigurationCompat.getLocales(this)[0] ?: Locale.getDefault()
