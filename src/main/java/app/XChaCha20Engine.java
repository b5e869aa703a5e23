/*
 * ChaCha20 variant with 24-byte nonces. initialState derives a subkey from the key and the first
 * four nonce words, then builds a normal ChaCha20 state from that subkey, the counter and the last
 * two nonce words.
 */
package app;

import java.security.InvalidKeyException;
import java.util.Arrays;

public final class XChaCha20Engine extends ChaCha20Base {
    public XChaCha20Engine(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    final int[] initialState(int[] nonce, int counter) {
        // The nonce arrives as 32-bit words, so 6 words equal the 24 bytes that nonceLength
        // reports, and any other count is rejected.
        if (nonce.length == 6) {
            int[] keyWords = key;
            int[] state = new int[16];
            ChaCha20Base.setConstantsAndKey(state, keyWords);
            // derive a subkey from the key and the first 128 bits of the nonce
            state[12] = nonce[0];
            state[13] = nonce[1];
            state[14] = nonce[2];
            state[15] = nonce[3];
            ChaCha20Base.permute(state);
            // After the permutation, words 0 to 3 already sit in place, and copying words 12 to 15
            // into slots 4 to 7 makes the first eight words the subkey.
            state[4] = state[12];
            state[5] = state[13];
            state[6] = state[14];
            state[7] = state[15];
            int[] subkey = Arrays.copyOf(state, 8);
            state = new int[16];
            ChaCha20Base.setConstantsAndKey(state, subkey);
            state[12] = counter;
            // Word 13 is zeroed, so the counter fills one word and the last 64 nonce bits fill
            // words 14 and 15.
            state[13] = 0;
            state[14] = nonce[4];
            state[15] = nonce[5];
            return state;
        }
        Object[] args = new Object[1];
        // Shifting left by 5 multiplies the word count by 32 to give bits, so a 4-word nonce is
        // reported as 128-bit.
        args[0] = nonce.length << 5;
        throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", args));
    }

    @Override
    final int nonceLength() {
        return 24;
    }
}
