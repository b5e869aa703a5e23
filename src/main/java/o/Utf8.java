package o;

final class Utf8 {
    private static final Utf8Processor processor;

    static {
        if (MemoryAccess.supportsArrays() && MemoryAccess.supportsBuffers() && !Platform.isAndroid()) {
            processor = new UnsafeProcessor();
        } else {
            processor = new SafeProcessor();
        }
    }

    /**
     * Provides the number of bytes that {@code sequence} would take to encode in UTF-8.
     *
     * @param sequence the sequence to be encoded
     * @return the number of bytes
     * @throws UnpairedSurrogateException if {@code sequence} contains unpaired surrogates
     * @throws IllegalArgumentException if the encoded length does not fit in an int
     */
    static int encodedLength(CharSequence sequence) {
        // Each UTF-16 char is first counted as one byte; the loops below only add the extra bytes.
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // For c below 0x800, (0x7f - c) >>> 31 is 1 when c >= 0x80 and 0 otherwise. For
                // example, 'A' (0x41) adds 0 and 0xE9 adds 1, giving a two-byte total.
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                // This call counts every remaining char from i, so the loop must stop here.
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }

        // The message adds 2^32 to recover the wrapped length.
        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException("UTF-8 length does not fit in int: "
                    + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    private static int encodedLengthGeneral(CharSequence sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31; // branch free!
            } else {
                // A char at or above 0x800 takes three bytes, which is two more than counted. A
                // surrogate pair is four bytes for two chars, which is also two extra, so the low
                // surrogate is skipped below.
                utf8Length += 2;
                if (c >= 0xD800 && c <= 0xDFFF) {
                    // A lone high or low surrogate comes back as itself, below 0x10000, and is
                    // rejected.
                    int cp = Character.codePointAt(sequence, i);
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new UnpairedSurrogateException(i, utf16Length);
                    }
                    i++;
                }
            }
        }
        return utf8Length;
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return processor.isValidUtf8(bytes, 0, bytes.length);
    }

    static int encode(CharSequence in, byte[] out, int offset, int length) {
        return processor.encodeUtf8(in, out, offset, length);
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return processor.isValidUtf8(bytes, index, limit);
    }

    /**
     * Returns the leftmost byte as a partial state if its a valid byte (signed byte <= -12),
     * returns -1 otherwise as an invalid and unsupported state.
     */
    private static int partialStateFor(int leftByte) {
        // Signed values at or below -12 are the bytes 0x80 to 0xF4. ASCII and bytes 0xF5 to 0xFF
        // give -1.
        return leftByte > -12 ? -1 : leftByte;
    }

    /**
     * Returns the combined partial state of three bytes, or -1 if any of them is invalid.
     */
    static int partialStateFor(int leftByte, int secondByte, int thirdByte) {
        // A continuation byte must be at or below -65 as a signed value, which is the range 0x80
        // to 0xBF.
        if (leftByte > -12 || secondByte > -65 || thirdByte > -65) {
            return -1;
        }
        return leftByte ^ (secondByte << 8) ^ (thirdByte << 16);
    }

    /**
     * Returns the partial state of the bytes from one before {@code index} up to {@code limit},
     * which must be at most two bytes after {@code index}.
     */
    static int incompleteStateFor(byte[] bytes, int index, int limit) {
        // index must be at least 1. Only 0, 1 or 2 trailing bytes are allowed; more fails the
        // assertion.
        int leftByte = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return partialStateFor(leftByte);
            case 1:
                return partialStateFor(leftByte, bytes[index]);
            case 2:
                return partialStateFor(leftByte, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    static int partialStateOf(int leftByte) {
        return partialStateFor(leftByte);
    }

    static int partialStateOf(int leftByte, int secondByte, int thirdByte) {
        return partialStateFor(leftByte, secondByte, thirdByte);
    }

    /**
     * Returns the combined partial state of two bytes, or -1 if either of them is invalid.
     */
    static int partialStateFor(int leftByte, int secondByte) {
        if (leftByte > -12 || secondByte > -65) {
            return -1;
        }
        return leftByte ^ (secondByte << 8);
    }

}
