/*
 * Measures, checks and writes UTF-8 text. The processor is chosen once at class load and serves
 * every isValid and encode call. encodedLength counts bytes without writing anything, and the
 * partial overloads pack an unfinished multi-byte sequence into one int.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8Coder {
    private static final Utf8Processor impl;

    static {
        // Both platform checks must pass before the optimized processor is used; otherwise the
        // default one is.
        if (!PlatformSupport.isAvailable() || !PlatformSupport.isByteBufferSupported()) {
            impl = new DefaultUtf8Processor();
        } else {
            impl = new OptimizedUtf8Processor();
        }
    }

    // The partial() overloads pack the bytes of an unfinished UTF-8 sequence into a state value; -1 marks malformed input.
    static int partial(int b0) {
        // Bytes are signed: a lead byte above -12 is either ASCII or above 0xF4, and neither can
        // start an unfinished sequence.
        return b0 > -12 ? -1 : b0;
    }

    static int partial(int b0, int b1) {
        // A continuation byte is -128 to -65 signed, so anything above -65 marks the input as
        // malformed.
        if (b0 > -12 || b1 > -65) {
            return -1;
        }
        return b0 ^ (b1 << 8);
    }

    static int partial(int b0, int b1, int b2) {
        if (b0 > -12 || b1 > -65 || b2 > -65) {
            return -1;
        }
        return (b0 ^ (b1 << 8)) ^ (b2 << 16);
    }

    /**
     * bytes[index - 1] is the lead byte and limit - index counts the 0 to 2 bytes after it; any
     * other count throws AssertionError.
     */
    static int partial(byte[] bytes, int index, int limit) {
        byte b0 = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            return partial((int) b0);
        }
        if (remaining == 1) {
            return partial((int) b0, (int) bytes[index]);
        }
        if (remaining == 2) {
            return partial((int) b0, (int) bytes[index], (int) bytes[index + 1]);
        }
        throw new AssertionError();
    }

    public static int encodedLength(CharSequence charSequence) {
        int length = charSequence.length();
        int utf8Length = 0;
        int i = 0;
        // The ASCII prefix adds nothing, since total starts at one byte per char.
        while (i < length && charSequence.charAt(i) < 128) {
            i++;
        }
        int total = length;
        while (true) {
            if (i >= length) {
                break;
            }
            char c = charSequence.charAt(i);
            // After the first char of 2048 or more, the inner loop counts all remaining chars,
            // which ends the outer loop too.
            if (c >= 2048) {
                int end = charSequence.length();
                while (i < end) {
                    char ch = charSequence.charAt(i);
                    if (ch < 2048) {
                        // (127 - ch) >>> 31 is 1 exactly when ch > 127. For "aé€😀", 5 chars: é
                        // adds 1, € adds 2 and the surrogate pair adds 2, so the result is 10.
                        utf8Length += (127 - ch) >>> 31;
                    } else {
                        utf8Length += 2;
                        if (55296 <= ch && ch <= 57343) {
                            // An unpaired surrogate gives a code point below 65536; a valid pair
                            // adds 2 and skips its low half.
                            if (Character.codePointAt(charSequence, i) < 65536) {
                                throw new UnpairedSurrogateException(i, end);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                total += utf8Length;
            } else {
                total += (127 - c) >>> 31;
                i++;
            }
        }
        // Overflow wraps total below length; the message adds 2^32 to show the true count.
        if (total >= length) {
            return total;
        }
        StringBuilder sb = new StringBuilder(54);
        sb.append("UTF-8 length does not fit in int: ");
        sb.append(total + 4294967296L);
        throw new IllegalArgumentException(sb.toString());
    }

    public static boolean isValid(byte[] bytes) {
        return impl.isValid(bytes, 0, bytes.length);
    }

    public static boolean isValid(byte[] bytes, int index, int limit) {
        return impl.isValid(bytes, index, limit);
    }

    public static int encode(CharSequence charSequence, byte[] bytes, int offset, int length) {
        return impl.encode(charSequence, bytes, offset, length);
    }

    public static void encode(CharSequence charSequence, ByteBuffer byteBuffer) {
        Utf8Processor flag = impl;
        // Heap buffer: encode into the backing array at the absolute index, then subtract
        // arrayOffset from the returned end to set the new position.
        if (byteBuffer.hasArray()) {
            int arrayOffset = byteBuffer.arrayOffset();
            ((Buffer) byteBuffer).position(encode(charSequence, byteBuffer.array(), byteBuffer.position() + arrayOffset, byteBuffer.remaining()) - arrayOffset);
        } else if (byteBuffer.isDirect()) {
            flag.encodeDirect(charSequence, byteBuffer);
        } else {
            Utf8Processor.encodeBuffer(charSequence, byteBuffer);
        }
    }
}
