/*
 * Opens an exchange on the chain's session and continues the request through a chain copy that
 * carries it.
 */
package o

public object PrfFactory : ChainStep {
    public override fun process(configuration: ChainStep.Chain): ChainResponse {
        val defaultAlias = (configuration as ChainSupport.Default).session
        return configuration.copy(exchange = defaultAlias.openExchange(configuration))
            .proceed(configuration.request)
    }
}
