package common

import android.content.Context
import android.content.res.Configuration
import o.LocaleUtils

/**
 * A context whose resources are set to the locale the app shows its text in (the first locale of
 * the context's configuration), for text built outside a screen.
 */
fun getConfiguredContext(context: Context): Context {
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(LocaleUtils.getLocale(context.resources.configuration))
    return context.createConfigurationContext(configuration)
}
