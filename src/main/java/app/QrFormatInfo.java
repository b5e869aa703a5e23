package app;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class QrFormatInfo {
    private static final int[][] FORMAT_INFO_DECODE_LOOKUP = {};
    private final ErrorCorrectionLevel level;
    private final byte mask;

    private QrFormatInfo(int formatInfo) {
        this.level = ErrorCorrectionLevel.forBits((formatInfo >> 3) & 3);
        this.mask = (byte) (formatInfo & 7);
    }

    public static int numBitsDiffering(int a, int b) {
        return Integer.bitCount(a ^ b);
    }

    static QrFormatInfo decodeFormatInfo(int first, int second) {
        QrFormatInfo decoded = doDecodeFormatInfo(first, second);
        return decoded != null ? decoded : doDecodeFormatInfo(first ^ 21522, second ^ 21522);
    }

    private static QrFormatInfo doDecodeFormatInfo(int first, int second) {
        int bestDifference = Integer.MAX_VALUE;
        int bestFormatInfo = 0;
        for (int[] entry : FORMAT_INFO_DECODE_LOOKUP) {
            int target = entry[0];
            if (target == first || target == second) {
                return new QrFormatInfo(entry[1]);
            }
            int numBitsDiffering = numBitsDiffering(first, target);
            if (numBitsDiffering < bestDifference) {
                bestFormatInfo = entry[1];
                bestDifference = numBitsDiffering;
            }
            if (first != second && (numBitsDiffering = numBitsDiffering(second, entry[0])) < bestDifference) {
                bestFormatInfo = entry[1];
                bestDifference = numBitsDiffering;
            }
        }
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
