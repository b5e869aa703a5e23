/*
 * Collects an optional source and a Boolean flag through chained setters, then build hands the
 * builder itself to ClientConfig.
 */
package o;

public final class ClientConfigBuilder
{
    ConfigSource source;
    private Boolean enabled;
    
    public final ClientConfig build() {
        return new ClientConfig(this, null);
    }

    public final ClientConfigBuilder setEnabled(final Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ClientConfigBuilder setSource(final ConfigSource source) {
        this.source = source;
        return this;
    }

	/**
	 * A static accessor for the private enabled value, which is null if setEnabled was never
	 * called.
	 */
	static Boolean getEnabled(final ClientConfigBuilder config) {
		return config.enabled;
	}
}
