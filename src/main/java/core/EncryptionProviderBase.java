/*
 * Base for encryption providers that holds the supported algorithms, the content encryption
 * methods and a CryptoContext created per instance; the public constructor rejects a null set with
 * IllegalArgumentException.
 */
package core;

import java.util.Collections;
import java.util.Set;

@com.google.android.datatransport.runtime.dagger.Module
public abstract class EncryptionProviderBase implements EncryptionProvider {
    private CryptoContext cryptoContext;
    private Set<EncryptionAlgorithm> algorithms;
    private Set<ContentEncryption> encryptionMethods;

    public CryptoContext getCryptoContext() {
        return this.cryptoContext;
    }

    @Override
    public Set<ContentEncryption> supportedEncryptionMethods() {
        return this.encryptionMethods;
    }

    @Override
    public Set<EncryptionAlgorithm> supportedAlgorithms() {
        return this.algorithms;
    }

    public EncryptionProviderBase(Set<EncryptionAlgorithm> set, Set<ContentEncryption> set2) {
        this.cryptoContext = new CryptoContext();
        if (set == null) {
            throw new IllegalArgumentException("The supported JWE algorithm set must not be null");
        }
        // The algorithm set is exposed as an unmodifiable view, while the methods set below is
        // stored exactly as passed.
        this.algorithms = Collections.unmodifiableSet(set);
        if (set2 == null) {
            throw new IllegalArgumentException("The supported encryption methods must not be null");
        }
        this.encryptionMethods = set2;
    }

    /**
     * Leaves all three fields null, so every getter returns null on objects built this way.
     */
    EncryptionProviderBase() {
    }
}
