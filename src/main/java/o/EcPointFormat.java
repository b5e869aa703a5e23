/*
 * Gives size estimates: how many bytes a stream can supply, and how many bytes an identifier or a
 * length field takes for a given number. All methods are static and keep no state beyond the
 * cached maximum heap size.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public final class EcPointFormat {
    private static final long MAX_MEMORY = Runtime.getRuntime().maxMemory();

    /**
     * Known stream types report their own limit or size, and a file reports its channel size when
     * that is below Integer.MAX_VALUE. Every other case, including a failed size query, falls back
     * to the maximum heap size capped at Integer.MAX_VALUE.
     */
    public static int available(InputStream inputStream) throws IOException {
        if (inputStream instanceof LimitedInputStream) {
            return ((LimitedInputStream) inputStream).limit;
        } else if (inputStream instanceof SizedInputStream) {
            return ((SizedInputStream) inputStream).size;
        } else if (inputStream instanceof ByteArrayInputStream) {
            return ((ByteArrayInputStream) inputStream).available();
        } else if (inputStream instanceof FileInputStream) {
            try {
                long maxSize;

                FileChannel channel = ((FileInputStream) inputStream).getChannel();
                if (channel != null) {
                    maxSize = channel.size();
                } else {
                    maxSize = Integer.MAX_VALUE;
                }

                if (maxSize < Integer.MAX_VALUE) {
                    return (int) maxSize;
                }
            } catch (IOException ignore) {
            }
        }

        return MAX_MEMORY <= Integer.MAX_VALUE
                ? (int) MAX_MEMORY
                : Integer.MAX_VALUE;
    }

    EcPointFormat() {

    }

    // Bytes needed for an identifier carrying tag number i.
    static int varintSize(int i) {
        int tag = 1;
        // Example: 20 needs 1 byte and 100 needs 2; 128 runs the loop once (128 >> 7 is 1) for 1 +
        // 2 = 3, and 16384 runs it twice for 4.
        if (i >= 31) {
            if (i < 128) {
                tag = 2;
            } else {
                byte[] data = new byte[5];

                int index = 4;
                do {
                    i >>= 7;
                    data[--index] = (byte) (0x80 | (i & 0x7f));
                } while (i > 127);
                tag += (5 - index);
            }
        }
        return tag;
    }

    // Bytes needed for a length field holding i.
    static int rawVarintSize(int i) {
        int length = 1;
        // Values up to 127 fit in one byte; larger ones take one prefix byte plus one byte per
        // significant byte of the value, so 200 gives 2 and 300 gives 3.
        if (i > 127) {
            int byteCount = 1;
            for (; ; ++byteCount) {
                i >>>= 8;
                if (i == 0) {
                    break;
                }
            }
            for (int shift = byteCount - 1 << 3; shift >= 0; shift -= 8) {
                ++length;
            }
        }
        return length;
    }
}
