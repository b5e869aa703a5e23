/*
 * Checks HMAC signatures on JOSE objects against a shared secret. Unlike the signer, it is built
 * with all of SUPPORTED_ALGORITHMS, whatever the key length. It first lets the allowed helper vet
 * the header, then recomputes the MAC over the signed input and compares it with the bytes taken
 * from the signature.
 */
package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;

import java.security.Provider;
import java.util.Collections;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacVerifier extends synchronizedBiMap implements areEqual
{
    private final AutoCrashlyticsReportEncoder$CrashlyticsReportSessionApplicationEncoder.INotificationSideChannel allowed;
    
    private HmacVerifier(final byte[] array, final Set<String> set) throws KeyLengthException {
        super(array, SUPPORTED_ALGORITHMS);
        this.allowed = new AutoCrashlyticsReportEncoder$CrashlyticsReportSessionApplicationEncoder.INotificationSideChannel();
        // A null set is replaced by an empty set so the helper never holds null; the public
        // constructor always reaches this path with null.
        if (set == null) {
            this.allowed.notify = Collections.emptySet();
            return;
        }
        this.allowed.notify = set;
    }
    
    private HmacVerifier(final byte[] array) throws KeyLengthException {
        this(array, null);
    }
    
    public HmacVerifier(final enumSetValues key) throws KeyLengthException {
        this(key.INotificationSideChannel.cancelAll());
    }
    
    @Override
    public final boolean cancel(final newArrayListWithExpectedSize header, final byte[] array, final newPriorityQueue signature) throws JOSEException {
        // A header the helper rejects gives false instead of an exception, and no MAC is computed
        // in that case.
        if (!this.allowed.cancel(header)) {
            return false;
        }
        final String macAlgorithm = notify(header.read());
        final byte[] secret = this.cancel();
        final Provider provider = INotificationSideChannel$Default().INotificationSideChannel;
        final Mac mac = setMinimumWidth.cancel.cancelAll(new SecretKeySpec(secret, macAlgorithm), provider);
        mac.update(array);
        // The result is true only when MediaSessionCompat$QueueItem.INotificationSideChannel
        // accepts the fresh MAC against the signature's decoded bytes.
        return MediaSessionCompat$QueueItem.INotificationSideChannel(mac.doFinal(), getScrimColor.INotificationSideChannel(signature.notify));
    }
}
