/*
 * Reads a limited stream while always holding the next two bytes, so two zero bytes can be seen
 * before they are returned. The constructor primes both bytes. While atStart is set, a buffered
 * pair of zeros sets eof and calls skipHeader, and read() then returns -1. setAtStart turns the
 * check on or off and rechecks at once.
 */
package o;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class LookaheadInputStream extends LimitedInputStream {
    private int first;
    private int second;
    private boolean eof = false;
    private boolean atStart = true;

    public LookaheadInputStream(InputStream inputStream, int i) throws IOException {
        super(inputStream, i);
        this.first = inputStream.read();
        second = inputStream.read();
        if (second < 0) {
            throw new EOFException();
        }

        this.checkEof();
    }

    // Two zero bytes mark the end while that check is enabled.
    private boolean checkEof() {
        if (!this.eof && this.atStart && this.first == 0 && this.second == 0) {
            this.eof = true;

            skipHeader();
        }

        return this.eof;
    }

    public final void setAtStart(boolean start) {
        atStart = start;
        this.checkEof();
    }

    @Override
    public final int read() throws IOException {
        if (checkEof()) {
            return -1;
        }

        // A new byte is read before the oldest buffered one is returned, which keeps the two-byte
        // window full; running out of input here throws rather than ending.
        int trial = in.read();
        if (trial < 0) {
            throw new EOFException();
        }

        int first = this.first;
        this.first = second;
        second = trial;

        return first;
    }

    @Override
    public final int read(byte[] buffer, int offset, int len) throws IOException {
        // With the zero check off and room for at least three bytes, the bulk path reads straight
        // into the buffer after two reserved slots, fills those slots with the buffered pair, then
        // refills the pair; other calls use the superclass.
        if (!atStart && len >= 3) {
            if (eof) {
                return -1;
            }

            int count = in.read(buffer, offset + 2, len - 2);
            if (count < 0) {
                throw new EOFException();
            }

            // Example: with buffered bytes 0x30 and 0x80 and five new bytes read, the caller gets
            // 0x30, 0x80 and then the five bytes, and the return is 7.
            buffer[offset] = (byte) first;
            buffer[offset + 1] = (byte) second;

            first = in.read();
            second = in.read();
            if (second < 0) {
                throw new EOFException();
            }

            return count + 2;
        }

        return super.read(buffer, offset, len);
    }
}
