/*
 * A single-method source of KeyInfoData, whose provide call may throw PemGenerationException.
 */
package o;

import org.spongycastle.util.io.pem.PemGenerationException;

public interface KeyInfoProvider {
    KeyInfoData provide() throws PemGenerationException;
}
