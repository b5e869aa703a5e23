/*
 * Adapts a MetadataParser.SeekableInputStream to MediaDataSource by tracking the stream's current
 * offset in position. readAt seeks only when the requested offset differs from it and clamps each
 * read to the bytes the stream reports as available. Position then moves forward by the bytes
 * read; any failure sets it to -1 and returns -1.
 */
package o;

import android.media.MediaDataSource;

import java.io.IOException;

final class SeekableMediaDataSource extends MediaDataSource {
    final MetadataParser.SeekableInputStream stream;
    final MetadataParser outer;
    /**
     * Offset where the next read starts, or -1 after a failed read, which turns off the range
     * check before seeking.
     */
    private long position;

    SeekableMediaDataSource(MetadataParser parser, MetadataParser.SeekableInputStream stream) {
        this.outer = parser;
        this.stream = stream;
    }

    @Override
    public final int readAt(long requestedPosition, byte[] buffer, int offset, int size) {
        SeekableMediaDataSource seekableMediaDataSource = this;
        if (size == 0) {
            return 0;
        }
        if (requestedPosition < 0) {
            return -1;
        }
        try {
            if (seekableMediaDataSource.position != requestedPosition) {
                // Do not seek past the data that is still available
                if (seekableMediaDataSource.position >= 0 && requestedPosition >= seekableMediaDataSource.position + seekableMediaDataSource.stream.available()) {
                    return -1;
                }
                seekableMediaDataSource.stream.seek(requestedPosition);
                seekableMediaDataSource.position = requestedPosition;
            }
            if (size > seekableMediaDataSource.stream.available()) {
                // Asking for 64 bytes with 30 available reads at most 30.
                size = seekableMediaDataSource.stream.available();
            }
            int read = seekableMediaDataSource.stream.read(buffer, offset, size);
            if (read >= 0) {
                seekableMediaDataSource.position += (long) read;
                return read;
            }
        } catch (IOException unused) {
        }
        seekableMediaDataSource.position = -1;
        return -1;
    }

    @Override
    public final long getSize() {
        // -1 tells MediaDataSource callers the size is unknown.
        return -1;
    }

    @Override
    public final void close() {
    }
}
