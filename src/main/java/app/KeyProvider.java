/*
 * Declares a provider that returns a ProviderKey and reports whether it is available.
 */
package app;

public interface KeyProvider {
    ProviderKey getKey();

    boolean isAvailable();
}
