/*
 * Holds one captcha entry as four public fields with defaults. A static helper turns an encoded
 * char array into a String by running it through CharPairCipher with the four static keys.
 */
package o;

public final class CaptchaInfo {
    private static char key3 = '\ufe25';
    private static char key2 = '\ufe51';
    // Only read and written by the control-flow obfuscation arithmetic.
    private static int branchToggle;
    private static int branchCounter = 1;
    private static char key1 = '\u8b6f';
    private static char key4 = '\ud7a5';
    public String label = "";
    public Integer code = -1;
    public CaptchaType type = CaptchaType.CaptchaTypeVideo;
    public String value = "";

    /**
     * Works two chars at a time: each pair is copied into a scratch buffer, passed to
     * CharPairCipher.decrypt with the keys, and read back. cArr needs an even length, and only the
     * first i chars are kept, so i must not exceed it.
     */
    public static String decode(char[] cArr, int i) {
        int i1 = branchCounter + 37;
        branchToggle = i1 % 128;
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        int i3 = branchToggle + 15;
        branchCounter = i3 % 128;
        for (int i6 = 0; i6 < cArr.length; i6 += 2) {
            cArr3[0] = cArr[i6];
            int i7 = i6 + 1;
            cArr3[1] = cArr[i7];
            CharPairCipher.decrypt(cArr3, key1, key2, key3, key4);
            cArr2[i6] = cArr3[0];
            cArr2[i7] = cArr3[1];
        }
        return new String(cArr2, 0, i);
    }
}
