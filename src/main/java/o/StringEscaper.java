/*
 * Turns a byte sequence into a printable string with C-style escapes: the input is wrapped as a
 * WrappedByteSequence and each byte is appended either as itself or as a backslash sequence.
 * Quote, apostrophe, backslash and seven control codes get fixed escapes; other bytes outside 32
 * to 126 become three octal digits.
 */
package o;

final class StringEscaper {
    static String escape(ExecutionModule_ExecutorFactory input) {
        ByteSequence sequence = new WrappedByteSequence(input);
        StringBuilder stringBuilder = new StringBuilder(sequence.size());
        for (int i = 0; i < sequence.size(); i++) {
            int ch;
            int value = sequence.byteAt(i);
            // Codes 34, 39 and 92 (double quote, single quote, backslash) are kept but prefixed
            // with a backslash.
            if (value == 34) {
                stringBuilder.append('\\');
                ch = 34;
            } else if (value == 39) {
                stringBuilder.append('\\');
                ch = 39;
            } else if (value != 92) {
                switch (value) {
                    // Bytes 7 to 13 map to the letters a, b, t, n, v, f and r after the backslash,
                    // so byte 10 becomes backslash-n.
                    case 7:
                        stringBuilder.append('\\');
                        ch = 97;
                        break;
                    case 8:
                        stringBuilder.append('\\');
                        ch = 98;
                        break;
                    case 9:
                        stringBuilder.append('\\');
                        ch = 116;
                        break;
                    case 10:
                        stringBuilder.append('\\');
                        ch = 110;
                        break;
                    case 11:
                        stringBuilder.append('\\');
                        ch = 118;
                        break;
                    case 12:
                        stringBuilder.append('\\');
                        ch = 102;
                        break;
                    case 13:
                        stringBuilder.append('\\');
                        ch = 114;
                        break;
                    default:
                        // Non-printable bytes are written as three-digit octal escapes.
                        if (value < 32 || value > 126) {
                            stringBuilder.append('\\');
                            // Byte 200 gives the digits (200>>>6)&3 = 3, (200>>>3)&7 = 1 and 200&7
                            // = 0, which makes backslash 310; the top digit is masked to two bits.
                            stringBuilder.append((char) ((((value >>> 6) & 3) + 48)));
                            stringBuilder.append((char) ((((value >>> 3) & 7) + 48)));
                            value = (value & 7) + 48;
                        }
                        stringBuilder.append((char) value);
                        // continue skips the shared append below, since this branch has already
                        // written its character.
                        continue;
                }
            } else {
                stringBuilder.append('\\');
                ch = 92;
            }
            stringBuilder.append((char) ch);
        }
        return stringBuilder.toString();
    }
}
