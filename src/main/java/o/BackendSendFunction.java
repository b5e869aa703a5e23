/*
 * Adapts a TransportBackend to the retries Function interface by passing each request to the
 * backend's send, and maps a Tink HashType to its HMAC algorithm name.
 */
package o;

import com.google.android.datatransport.runtime.retries.Function;
import com.google.crypto.tink.proto.HashType;
import java.security.NoSuchAlgorithmException;

public final class BackendSendFunction implements Function {
    private TransportBackend delegate;

    BackendSendFunction() {
    }

    /**
     * Only SHA1, SHA256 and SHA512 have names; any other value throws NoSuchAlgorithmException,
     * with the type in the message.
     */
    public static String algorithmName(HashType hashType) throws NoSuchAlgorithmException {
        switch (hashType) {
            case SHA1:
                return "HmacSha1";
            case SHA256:
                return "HmacSha256";
            case SHA512:
                return "HmacSha512";
            default:
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("hash unsupported for HMAC: ");
                stringBuilder.append(hashType);
                throw new NoSuchAlgorithmException(stringBuilder.toString());
        }
    }

    public BackendSendFunction(TransportBackend backend) {
        this.delegate = backend;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a TransportBackend.Request, or the cast throws ClassCastException.
        return this.delegate.send((TransportBackend.Request) obj);
    }
}
