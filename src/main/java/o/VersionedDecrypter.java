/*
 * Pairs a version number with decrypting bytes into a BlockingServiceConnection.
 */
package o;

import java.security.GeneralSecurityException;

public interface VersionedDecrypter {
    int version();

    BlockingServiceConnection decrypt(byte[] data) throws GeneralSecurityException;
}
