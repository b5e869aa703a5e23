/*
 * Zigzag decoding maps unsigned encodings back to signed values, so 3 becomes -2.
 */
package o;

public class ZigZag {
    ZigZag(DecoderContext context) {
    }

    public static int decodeInt(int i) {
        return (i >>> 1) ^ (-(i & 1));
    }

    public static long decodeLong(long j) {
        return (j >>> 1) ^ (-(1 & j));
    }
}
