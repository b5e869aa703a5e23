package o

internal class OAuthProviderHelperLambda internal constructor() : LambdaBase(0), Producer {

    override fun invoke(): Any? {
        return CustomTabsHelper()
    }

    /**
     * Shared producer, but each invoke still returns a new CustomTabsHelper.
     */
    companion object {
        @JvmField
        val INSTANCE = OAuthProviderHelperLambda()
    }
}
