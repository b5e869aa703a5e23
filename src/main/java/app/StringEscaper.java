/*
 * Renders a byte sequence as printable ASCII text, taking the length from cancel() and each byte
 * from notify(i), and mapping each byte to its own escape or character.
 */
package app;

import o.GcmNetworkManager;

final class StringEscaper {

    // Escapes the bytes as a C-style literal; other non-printable bytes become three octal digits.
    static String escape(GcmNetworkManager bytes) {
        // Capacity starts at the byte count; escapes only lengthen the output, so the builder may
        // still grow.
        StringBuilder sb = new StringBuilder(bytes.cancel());
        for (int i = 0; i < bytes.cancel(); i++) {
            byte b = bytes.notify(i);
            switch (b) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so values 128 to 255 arrive negative and fall to the octal
                    // branch along with control bytes.
                    if (b >= 32 && b <= 126) {
                        sb.append((char) b);
                        break;
                    } else {
                        sb.append('\\');
                        // (b >>> 6) & 3 takes the top two bits and the next lines three bits each;
                        // adding 48 maps 0 to 7 onto '0' to '7'. Example: byte -1 gives 3, 7, 7,
                        // so \377, and byte 0 gives \000.
                        sb.append((char) (((b >>> 6) & 3) + 48));
                        sb.append((char) (((b >>> 3) & 7) + 48));
                        sb.append((char) ((b & 7) + 48));
                        break;
                    }
            }
        }
        return sb.toString();
    }
}
