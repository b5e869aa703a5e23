/*
 * Reads from a byte array slice given as start offset and length, tracking the read position and
 * an end that can be narrowed by a nested size limit. cancel reports how many bytes have been
 * consumed since the slice start. INotificationSideChannel$Default uses that count to set a new
 * limit relative to the current position, and returns the previous limit.
 */
package o;

final class ByteArrayReader extends TransportContext {
    private int bufferEnd;
    private int bufferPos;
    private final byte[] buffer;
    private int bufferSizeAfterLimit;
    private int bufferStart;
    private int currentLimit = Integer.MAX_VALUE;
    private final boolean immutable;

    ByteArrayReader(byte[] bArr, int i, int i2, boolean z) {
        super();
        this.buffer = bArr;
        this.bufferEnd = i2 + i;
        this.bufferStart = i;
        this.bufferPos = i;
        this.immutable = z;
    }

    /**
     * The offset is relative to bufferStart, so a reader built at offset 5 that has reached
     * bufferPos 12 returns 7.
     */
    public final int cancel() {
        return this.bufferPos - this.bufferStart;
    }

    /**
     * Restores any bytes hidden by an earlier limit, then hides whatever lies past the new limit.
     * Example: start 0, end 100, position 10, size 20 gives a limit of 30, bufferSizeAfterLimit 70
     * and bufferEnd 30. A negative size, or a limit past the current one, throws zzco.
     */
    public final int INotificationSideChannel$Default(int i) throws com.google.android.gms.internal.clearcut.zzco {
        if (i >= 0) {
            int cancel = i + cancel();
            int i2 = this.currentLimit;
            if (cancel <= i2) {
                this.currentLimit = cancel;
                this.bufferEnd += this.bufferSizeAfterLimit;
                int i3 = this.bufferEnd;
                int i4 = i3 - this.bufferStart;
                if (i4 > cancel) {
                    this.bufferSizeAfterLimit = i4 - cancel;
                    this.bufferEnd = i3 - this.bufferSizeAfterLimit;
                } else {
                    this.bufferSizeAfterLimit = 0;
                }
                return i2;
            }
            throw com.google.android.gms.internal.clearcut.zzco.INotificationSideChannel$Default();
        }
        throw new com.google.android.gms.internal.clearcut.zzco("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }
}
