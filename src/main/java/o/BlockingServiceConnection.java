/*
 * Runs compute over two byte arrays with whichever implementation it was built with. The first
 * constructor sets only fallback and the second sets only primary. process uses primary when it is
 * non-null and otherwise uses fallback.
 */
package o;

import java.security.GeneralSecurityException;

public final class BlockingServiceConnection {
    private final getDisplayName fallback;
    private final SignInOptionsHolder primary;

    public final byte[] process(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        SignInOptionsHolder signInOptionsHolder = this.primary;
        if (signInOptionsHolder != null) {
            // Both byte arrays are passed in their original order, and any
            // GeneralSecurityException from compute propagates unchanged.
            return signInOptionsHolder.compute(bArr, bArr2);
        }
        return this.fallback.compute(bArr, bArr2);
    }

    public BlockingServiceConnection(getDisplayName fallback) {
        this.primary = null;
        this.fallback = fallback;
    }

    public BlockingServiceConnection(SignInOptionsHolder signInOptionsHolder) {
        this.primary = signInOptionsHolder;
        this.fallback = null;
    }
}
