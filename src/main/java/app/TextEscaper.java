/*
 * Turns a byte sequence into a printable string of backslash escapes, one byte at a time, starting
 * the builder at the input length.
 */
package app;

final class TextEscaper {
    // Escapes quotes and backslashes; other non-printable bytes become three-digit octal escapes.
    static String escape(ByteSequence bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            // Bytes 34, 39 and 92 are the double quote, single quote and backslash, and each is
            // written with a backslash in front.
            if (value != (byte) 34) {
                if (value != (byte) 39) {
                    if (value != (byte) 92) {
                        switch (value) {
                            case (byte) 7:
                                stringBuilder.append("");
                                break;
                            case (byte) 8:
                                stringBuilder.append("");
                                break;
                            case (byte) 9:
                                stringBuilder.append("");
                                break;
                            case (byte) 10:
                                stringBuilder.append("");
                                break;
                            case (byte) 11:
                                stringBuilder.append("");
                                break;
                            case (byte) 12:
                                stringBuilder.append("");
                                break;
                            case (byte) 13:
                                stringBuilder.append("");
                                break;
                            default:
                                // Bytes are signed, so values 128 to 255 arrive negative and fall
                                // under the below-32 test along with control bytes; 127 is caught
                                // by the above-126 test.
                                if (value < (byte) 32 || value > (byte) 126) {
                                    stringBuilder.append('\\');
                                    // The digits come from bits 7-6, 5-3 and 2-0 of the byte, each
                                    // added to '0', and masking the first with 3 drops the
                                    // sign-extended bits the unsigned shift brings in. For byte
                                    // 0xC8, which is -56, this gives 3, 1 and 0, so the escape is
                                    // \310.
                                    stringBuilder.append((char) (((value >>> 6) & 3) + 48));
                                    stringBuilder.append((char) (((value >>> 3) & 7) + 48));
                                    stringBuilder.append((char) ((value & 7) + 48));
                                    break;
                                } else {
                                    stringBuilder.append((char) value);
                                    break;
                                }
                        }
                    } else {
                        stringBuilder.append("\\\\");
                    }
                } else {
                    stringBuilder.append("\\'");
                }
            } else {
                stringBuilder.append("\\\"");
            }
        }
        return stringBuilder.toString();
    }
}
