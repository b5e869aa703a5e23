/*
 * Decodes a QR code's format information, its error-correction level and data mask, from two
 * 15-bit reads. Each read is matched against the table of valid codewords, either exactly or by
 * fewest differing bits. If neither comes within 3 bits, both reads are XORed with 0x5412 and
 * matched once more. The winning entry's 5 data bits are split into level and mask.
 */
package app;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class QrFormatInfo {
    // The 32 masked format-info codewords (BCH(15,5), XOR 0x5412), each with its 5 data bits.
    private static final int[][] FORMAT_INFO_DECODE_LOOKUP = {
            {0x5412, 0x00}, {0x5125, 0x01}, {0x5E7C, 0x02}, {0x5B4B, 0x03},
            {0x45F9, 0x04}, {0x40CE, 0x05}, {0x4F97, 0x06}, {0x4AA0, 0x07},
            {0x77C4, 0x08}, {0x72F3, 0x09}, {0x7DAA, 0x0A}, {0x789D, 0x0B},
            {0x662F, 0x0C}, {0x6318, 0x0D}, {0x6C41, 0x0E}, {0x6976, 0x0F},
            {0x1689, 0x10}, {0x13BE, 0x11}, {0x1CE7, 0x12}, {0x19D0, 0x13},
            {0x0762, 0x14}, {0x0255, 0x15}, {0x0D0C, 0x16}, {0x083B, 0x17},
            {0x355F, 0x18}, {0x3068, 0x19}, {0x3F31, 0x1A}, {0x3A06, 0x1B},
            {0x24B4, 0x1C}, {0x2183, 0x1D}, {0x2EDA, 0x1E}, {0x2BED, 0x1F}
    };
    private final ErrorCorrectionLevel level;
    private final byte mask;

    private QrFormatInfo(int formatInfo) {
        // Bits 3-4 hold the level bits and bits 0-2 the mask, e.g. 0x0D (01101) gives level bits
        // 01 and mask 5.
        this.level = ErrorCorrectionLevel.forBits((formatInfo >> 3) & 3);
        this.mask = (byte) (formatInfo & 7);
    }

    public static int numBitsDiffering(int a, int b) {
        return Integer.bitCount(a ^ b);
    }

    static QrFormatInfo decodeFormatInfo(int first, int second) {
        QrFormatInfo decoded = doDecodeFormatInfo(first, second);
        // Only a null result from the first pass triggers the second; if that also fails the
        // result is null.
        return decoded != null ? decoded : doDecodeFormatInfo(first ^ 21522, second ^ 21522);
    }

    private static QrFormatInfo doDecodeFormatInfo(int first, int second) {
        int bestDifference = Integer.MAX_VALUE;
        int bestFormatInfo = 0;
        for (int[] entry : FORMAT_INFO_DECODE_LOOKUP) {
            int target = entry[0];
            // An exact match on either read returns at once, before any later entry is compared.
            if (target == first || target == second) {
                return new QrFormatInfo(entry[1]);
            }
            int numBitsDiffering = numBitsDiffering(first, target);
            if (numBitsDiffering < bestDifference) {
                bestFormatInfo = entry[1];
                bestDifference = numBitsDiffering;
            }
            // The second read is compared only when it differs from the first; ties keep the
            // earlier entry because the test is strict.
            if (first != second && (numBitsDiffering = numBitsDiffering(second, entry[0])) < bestDifference) {
                bestFormatInfo = entry[1];
                bestDifference = numBitsDiffering;
            }
        }
        // More than 3 differing bits counts as undecodable.
        if (bestDifference <= 3) {
            return new QrFormatInfo(bestFormatInfo);
        }
        return null;
    }

    public final ErrorCorrectionLevel getErrorCorrectionLevel() {
        return this.level;
    }

    final byte getDataMask() {
        return this.mask;
    }

    @Override
    public final int hashCode() {
        // The mask fits in 3 bits, so shifting the level's ordinal above it gives each
        // level-and-mask pair its own hash.
        return (this.level.ordinal() << 3) | this.mask;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof QrFormatInfo)) {
            return false;
        }
        QrFormatInfo other = (QrFormatInfo) obj;
        return this.level == other.level && this.mask == other.mask;
    }
}
