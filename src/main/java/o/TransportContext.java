/*
 * Abstract base for an input reader that keeps a recursion limit of 100 and a size limit of
 * Integer.MAX_VALUE, with static zigzag decoders; parse builds a byte-array reader and pushes its
 * length as the current limit.
 */
package o;

import com.google.android.gms.internal.clearcut.zzco;

public abstract class TransportContext
{
    private int recursionLimit;
    private int sizeLimit;
    private boolean trusted;
    
    TransportContext() {
        this.recursionLimit = 100;
        this.sizeLimit = Integer.MAX_VALUE;
        this.trusted = false;
    }
    
    /**
     * Zigzag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2: for 3, 3 >>> 1 is 1 and -(3 & 1) is -1, and
     * 1 ^ -1 gives -2. decodeLong does the same on 64 bits.
     */
    public static int decodeInt(final int n) {
        return n >>> 1 ^ -(n & 0x1);
    }
    
    public static long decodeLong(final long n) {
        return n >>> 1 ^ -(1L & n);
    }
    
    static TransportContext parse(final byte[] array, final int n, final int n2, final boolean b) {
        // The stream starts at index n and spans n2 bytes. A failure to push the limit is
        // rethrown unchecked.
        final TransportContext context = new ByteArrayTransportContext(array, n, n2, false);
        try {
            context.pushLimit(n2);
            return context;
        }
        catch (zzco e) {
            throw new IllegalArgumentException(e);
        }
    }
    
    public abstract int position();
    
    public abstract int pushLimit(final int p0) throws zzco;
}
