/*
 * Turns each byte into two lowercase hex digits, high nibble first; the & 255 mask turns byte -1
 * into 255, which gives "ff".
 */
package o;

public final class HexEncoder {
    public static String notify(byte[] bArr) {
        int length = bArr.length;
        char[] cArr = new char[length + length];
        for (int i = 0; i < length; i++) {
            int i2 = bArr[i] & 255;
            int i3 = i + i;
            cArr[i3] = "0123456789abcdef".charAt(i2 >> 4);
            cArr[i3 + 1] = "0123456789abcdef".charAt(i2 & 15);
        }
        return String.copyValueOf(cArr);
    }
}
