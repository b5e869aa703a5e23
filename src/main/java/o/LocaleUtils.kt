package o

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The locale the app shows its text in, and text resolved in a locale of the caller's choice
 * (the corporate screens show theirs in English whatever the device language).
 */
object LocaleUtils {
    /** The first locale of [configuration], or the default locale when it names none. */
    @JvmStatic
    fun getLocale(configuration: Configuration): Locale =
        ConfigurationCompat.getLocales(configuration)[0] ?: Locale.getDefault()

    /** [template] with [args] in its format places (String.format). */
    @JvmStatic
    fun formatMessage(template: String, vararg args: Any?): String = String.format(template, *args)

    /** The string [resId] in [locale], formatted with [formatArgs] when there are any. */
    @JvmStatic
    fun getLocalizedString(
        context: Context,
        @StringRes resId: Int,
        formatArgs: Array<Any?>,
        locale: Locale = getLocale(context.resources.configuration),
    ): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        val resources = context.createConfigurationContext(configuration).resources
        return if (formatArgs.isEmpty()) resources.getString(resId) else resources.getString(resId, *formatArgs)
    }
}
