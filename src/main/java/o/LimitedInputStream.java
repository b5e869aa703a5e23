/*
 * Caps reads from the wrapped stream with a shrinking byte budget. Once the budget is spent, each
 * read returns -1; otherwise it asks for no more than what remains.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

// Reads at most the given number of bytes from the wrapped stream.
final class LimitedInputStream extends InputStream {
    private final InputStream source;
    private long remaining;

    LimitedInputStream(InputStream inputStream, long j) {
        this.source = inputStream;
        this.remaining = j;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        this.remaining--;
        return this.source.read();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        // With 10 bytes left and a request for 4096, only 10 are requested; the int cast cannot
        // overflow because the min is at most i2.
        int read2 = this.source.read(bArr, i, (int) Math.min((long) i2, this.remaining));
        if (read2 != -1) {
            this.remaining -= (long) read2;
        }
        return read2;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.source.close();
        // Zeroing the budget makes later reads return -1 without touching the closed source.
        this.remaining = 0;
    }
}
