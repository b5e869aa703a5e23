/*
 * Produces HMAC signatures for JOSE objects from a shared secret. The private constructor works
 * out which algorithms the key allows from its bit length. The signing method maps the header's
 * algorithm to one of three known constants, checks the minimum key length for that constant, and
 * then runs a javax.crypto Mac over the signing input and wraps the result.
 */
package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;

import java.security.Provider;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner extends synchronizedBiMap implements MapDifference
{
    private HmacSigner(final byte[] array) throws KeyLengthException {
        // array.length << 3 turns bytes into bits; for example, a 48-byte key gives 384, which
        // allows the first two algorithms but not the 512-bit one.
        super(array, supportedAlgorithms(array.length << 3));
    }
    
    private static Set supportedAlgorithms(final int n) {
        final LinkedHashSet<newLinkedList> set = new LinkedHashSet<newLinkedList>();
        // The thresholds add up, so a key long enough for a larger size also qualifies for every
        // smaller one, and a key under 256 bits gets an empty set.
        if (n >= 256) {
            set.add(newLinkedList.INotificationSideChannel$Stub);
        }
        if (n >= 384) {
            set.add(newLinkedList.asBinder);
        }
        if (n >= 512) {
            set.add(newLinkedList.setDefaultImpl);
        }
        return Collections.unmodifiableSet(set);
    }
    
    public HmacSigner(final enumSetValues key) throws KeyLengthException {
        this(key.INotificationSideChannel.cancelAll());
    }
    
    @Override
    public final newPriorityQueue INotificationSideChannel(final newArrayListWithExpectedSize header, final byte[] array) throws JOSEException {
        final newLinkedList algorithm = header.read();
        int n;
        if (newLinkedList.INotificationSideChannel$Stub.equals(algorithm)) {
            n = 256;
        }
        else if (newLinkedList.asBinder.equals(algorithm)) {
            n = 384;
        }
        else {
            if (!newLinkedList.setDefaultImpl.equals(algorithm)) {
                // Any algorithm other than the three constants is rejected with a message built
                // from that algorithm and SUPPORTED_ALGORITHMS.
                throw new JOSEException(MediaSessionCompat$QueueItem.INotificationSideChannel$Default(algorithm, SUPPORTED_ALGORITHMS));
            }
            n = 512;
        }
        // n / 8 is the minimum secret size in bytes; for example, in the 384 case a 40-byte secret
        // fails because 40 < 48.
        if (this.cancel().length < n / 8) {
            final StringBuilder sb2 = new StringBuilder("The secret length for ");
            sb2.append(header.read());
            sb2.append(" must be at least ");
            sb2.append(n);
            sb2.append(" bits");
            throw new KeyLengthException(sb2.toString());
        }
        final String macAlgorithm = notify(header.read());
        final byte[] secret = this.cancel();
        final Provider provider = INotificationSideChannel$Default().INotificationSideChannel;
        // The Mac is keyed with the secret and the algorithm name that notify derives from the
        // header algorithm, and it is obtained with the provider taken from
        // INotificationSideChannel$Default().
        final Mac mac = setMinimumWidth.cancel.cancelAll(new SecretKeySpec(secret, macAlgorithm), provider);
        mac.update(array);
        return new newPriorityQueue(getScrimColor.cancelAll(mac.doFinal(), true));
    }
}
