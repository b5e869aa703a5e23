/*
 * Wraps a stream so that, after mark(readLimit), no more than readLimit bytes can be read or
 * skipped until reset, which lifts the cap again. Every read and skip asks clampToLimit how much
 * it may consume, then subtracts what the wrapped stream actually delivered; available is capped
 * the same way.
 */
package app;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active and nothing is capped; 0 means the marked
     * allowance is used up.
     */
    private int remainingLimit = Integer.MIN_VALUE;

    public LengthLimitedInputStream(InputStream in) {
        super(in);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.remainingLimit = readLimit;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        // Once the allowance is spent this reports end of stream without touching the wrapped
        // stream.
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int read = super.read();
        int i = this.remainingLimit;
        if (i != Integer.MIN_VALUE) {
            this.remainingLimit = (int) (((long) i) - 1);
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] b, int off, int len) throws IOException {
        // Example: with 10 bytes left and len 4096, at most 10 bytes are requested; the int cast
        // holds because the result never exceeds len.
        int read = (int) clampToLimit(len);
        if (read == -1) {
            return -1;
        }
        int numBytesRead = super.read(b, off, read);
        long bytesRead = (long) numBytesRead;
        int i = this.remainingLimit;
        if (!(i == Integer.MIN_VALUE || bytesRead == -1)) {
            this.remainingLimit = (int) (((long) i) - bytesRead);
        }
        return numBytesRead;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        super.reset();
        this.remainingLimit = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long n) throws IOException {
        long clampToLimit = clampToLimit(n);
        if (clampToLimit == -1) {
            // Returns 0 rather than -1 once the allowance is spent, since skip reports a count of
            // skipped bytes.
            return 0;
        }
        long bytesSkipped = super.skip(clampToLimit);
        int i = this.remainingLimit;
        if (!(i == Integer.MIN_VALUE || bytesSkipped == -1)) {
            this.remainingLimit = (int) (((long) i) - bytesSkipped);
        }
        return bytesSkipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        int i = this.remainingLimit;
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        // E.g. 5 bytes left and 100 available below reports 5.
        return Math.min(i, super.available());
    }

    // Returns -1 when the limit is used up, otherwise n capped to the remaining limit.
    private long clampToLimit(long n) {
        int i = this.remainingLimit;
        long maxBytesToRead = (long) i;
        if (i == 0) {
            return -1;
        }
        if (i == Integer.MIN_VALUE || n <= maxBytesToRead) {
            return n;
        }
        return maxBytesToRead;
    }
}
