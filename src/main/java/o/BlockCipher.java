/*
 * Transforms one 64-bit block, given as four 16-bit chars, using an 18-word key array and the
 * S-box tables. The result is written back into the chars and also returned as two ints. The key
 * array is reversed in place for the rounds and reversed back before returning.
 */
package o;

public final class BlockCipher {
    public static int[] process(char[] charKeysFor, int[] key) {
        int[] encryptedOutput = new int[2];
        // Chars 0 and 1 become the high and low 16 bits of left.
        int left = (charKeysFor[0] << 16) + charKeysFor[1];
        int right = (charKeysFor[2] << 16) + charKeysFor[3];
        reverseArray(key);
        // 16 Feistel rounds over the reversed key schedule
        for (int round = 0; round < 16; round++) {
            int mixed = left ^ key[round];
            CipherTables tables = CipherTables.instance;
            left = right ^ (tables.sBoxes[0][mixed >>> 24]
                    + tables.sBoxes[1][mixed >>> 16 & 0xff]
                    ^ tables.sBoxes[2][mixed >>> 8 & 0xff])
                    + tables.sBoxes[3][mixed & 0xff];
            right = mixed;
        }
        encryptedOutput[0] = key[17] ^ right;
        encryptedOutput[1] = left ^ key[16];
        charKeysFor[0] = (char) (encryptedOutput[0] >>> 16);
        charKeysFor[1] = (char) encryptedOutput[0];
        charKeysFor[2] = (char) (encryptedOutput[1] >>> 16);
        charKeysFor[3] = (char) encryptedOutput[1];
        reverseArray(key);
        return encryptedOutput;
    }

    private static void reverseArray(int[] array) {
        for (int i2 = 0; i2 < array.length / 2; i2++) {
            int temp = array[i2];
            array[i2] = array[array.length - i2 - 1];
            array[array.length - i2 - 1] = temp;
        }
    }
}
