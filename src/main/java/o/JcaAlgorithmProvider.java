/*
 * Adapts the interface's three lookup methods onto the standard JCA factories, each resolving a
 * digest, signature or algorithm-parameters engine by name from the installed providers in
 * preference order.
 */
package o;

import java.security.AlgorithmParameters;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;

public final class JcaAlgorithmProvider implements Ed25519PublicKeyOrBuilder {

    @Override // o.Ed25519PublicKeyOrBuilder
    public final MessageDigest INotificationSideChannel(String str) throws NoSuchAlgorithmException {
        try {
            return MessageDigest.getInstance(str);
        } catch (IllegalMonitorStateException e) {
            throw e;
        }
    }

    @Override // o.Ed25519PublicKeyOrBuilder
    public final Signature cancel(String str) throws NoSuchAlgorithmException {
        return Signature.getInstance(str);
    }

    @Override // o.Ed25519PublicKeyOrBuilder
    public final AlgorithmParameters cancelAll(String str) throws NoSuchAlgorithmException {
        try {
            return AlgorithmParameters.getInstance(str);
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }
}
