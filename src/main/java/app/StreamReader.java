/*
 * Wraps an InputStream in a MarkableInputStream that is marked at creation, so a reader can rewind
 * to the start and read the data again. release returns the stream's buffer to the pool. The
 * nested Factory builds one reader per InputStream and reports InputStream as the data type it
 * accepts.
 */
package app;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements Rewindable {
    public final MarkableInputStream stream;

    @Override
    public final void release() {
        this.stream.releaseBuffer();
    }

    @Override
    public final Object rewind() throws IOException {
        // reset returns to the mark set in the constructor. Under InputStream's mark contract,
        // reading past the mark limit before this call may leave the mark invalid.
        this.stream.reset();
        return this.stream;
    }

    public StreamReader(InputStream inputStream, BufferPool bufferPool) {
        this.stream = new MarkableInputStream(inputStream, bufferPool);
        // Allow rewinding over the first 5 MiB of the stream.
        this.stream.mark(5242880);
    }

    public static final class Factory implements Rewindable.Factory {
        private final BufferPool bufferPool;

        @Override
        public final Rewindable create(Object data) {
            // The cast is unchecked, so an argument that is not an InputStream throws
            // ClassCastException here.
            InputStream inputStream = (InputStream) data;
            return new StreamReader(inputStream, this.bufferPool);
        }

        @Override
        public final Class<InputStream> dataClass() {
            return InputStream.class;
        }

        public Factory(BufferPool bufferPool) {
            this.bufferPool = bufferPool;
        }
    }
}
