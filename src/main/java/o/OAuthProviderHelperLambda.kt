/*
 * Produces a new CustomTabsHelper on every invoke, while the shared INSTANCE lets callers reuse
 * one producer.
 */
package o

import kotlin.jvm.internal.Lambda
internal class OAuthProviderHelperLambda internal constructor() : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return CustomTabsHelper()
    }

    companion object {
        @JvmField
        val INSTANCE = OAuthProviderHelperLambda()
    }
}
