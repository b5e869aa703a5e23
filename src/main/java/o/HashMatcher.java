/*
 * Hashes a string, or hashes a byte stream while checking the running hash against a key array.
 * Each call reads and rewrites the static counters roundState and mixState. The parity of a sum
 * taken from them picks which update formula the call uses. The loops write only mixState, so that
 * choice stays fixed for the whole call.
 */
package o;

import java.io.BufferedInputStream;
import java.io.IOException;

public final class HashMatcher {
    // The state counters decide which hash variant runs.
    private static int roundState = 1;
    private static int mixState;

    HashMatcher() {
    }

    public static long hashString(String text) {
        int step = mixState + 55;
        roundState = step % 128;
        int parity = step % 2;
        long hash = 0L;
        int index = 0;
        // Both arms reduce to a non-null check, so a null string returns 0.
        if (parity == 0 ? (text == null ? 45 : 74) == 74 : (text == null ? 0 : 1) != 0) {
            int state = roundState;
            int next = ((state | 0x23) << 1) - (state ^ 0x23);
            mixState = next % 128;
            int nextParity = next % 2;
            while ((index < text.length() ? 39 : 18) == 39) {
                int loopStep = roundState + 112 - 1;
                mixState = loopStep % 128;
                if ((loopStep % 2 != 0 ? 50 : 71) != 50) {
                    char character = text.charAt(index);
                    // These two lines add 53 and then -52, so index grows by one.
                    int shifted = ((index | 0x35) << 1) - (index ^ 0x35);
                    index = ((shifted | 0xffffffcc) << 1) - (shifted ^ 0xffffffcc);
                    // Masking and then shifting equals hash >> 27, which makes this (hash << 5) ^
                    // (hash >> 27) ^ c. For "ab" the hash goes 0, then 97, then 3104 ^ 98 = 3138.
                    hash = hash << 5 ^ (~0x7ffffffL & hash) >> 27 ^ character;
                    continue;
                }
                char character = text.charAt(index);
                index += 118;
                index--;
                hash = (hash >>> 5) - (hash % -134217728L >> 108) + character;
            }
            return hash;
        }
        int state = roundState;
        int next = ((state | 0x4d) << 1) - (state ^ 0x4d);
        mixState = next % 128;
        int nextParity = next % 2;
        return 0L;
    }

    public static int matchStream(BufferedInputStream inputStream, long[] keys) {
        int state = roundState;
        // (a & b) + (a | b) equals a + b, so step is roundState + 51, and its parity picks a
        // starting hash of 1 or 0.
        int step = (state & 0x33) + (state | 0x33);
        mixState = step % 128;
        long hash;
        if ((step % 2 != 0 ? 38 : 80) != 80) {
            hash = 1L;
        } else {
            hash = 0L;
        }
        int mix = mixState;
        int next = (mix & 0x33) + (mix | 0x33);
        roundState = next % 128;
        int nextParity = next % 2;
        readLoop:
        while (true) {
            int read;
            try {
                read = inputStream.read();
            } catch (IOException e) {
                // A read failure ends the scan the same way end of stream does, returning 0.
                break;
            }
            if (read != -1) {
                int current = roundState;
                int readStep = (current ^ 0x3f) + ((current & 0x3f) << 1);
                mixState = readStep % 128;
                if (readStep % 2 != 0) {
                    hash = (hash << 4) * (char) read ^ 0x3fffffffL;
                } else {
                    // A 5-bit shift under a 30-bit mask pushes each byte out after six more
                    // arrive, so this hash spans only the latest six bytes.
                    hash = (hash << 5 ^ (char) read) & 0x3fffffffL;
                }
                int i = 0;
                while (true) {
                    if (i >= keys.length) {
                        continue readLoop;
                    }
                    if (hash == keys[i]) {
                        // Keys are compared after every byte, and the first match returns its
                        // 1-based index.
                        return i + 1;
                    }
                    i += 2;
                    i--;
                    int keyStep = roundState + 104 - 1;
                    mixState = keyStep % 128;
                    int keyParity = keyStep % 2;
                }
            }
            int current = roundState;
            int endStep = (current & 0x2f) + (current | 0x2f);
            mixState = endStep % 128;
            int endParity = endStep % 2;
            break;
        }
        int current = roundState;
        int finalStep = (current ^ 5) + ((current & 5) << 1);
        mixState = finalStep % 128;
        int finalParity = finalStep % 2;
        return 0;
    }
}
