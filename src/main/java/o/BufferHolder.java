/*
 * Allocates a fixed-size byte array and lets callers fill it through a writer that wraps that
 * array; build then finishes the writer and wraps the same array as a byte sequence.
 */
package o;

final class BufferHolder {
    private final ByteArrayWriter writer;
    private final byte[] values;

    public final ByteSequence build() {
        this.writer.finish();
        return new ArrayByteSequence(this.values);
    }

    // The tag parameter is not used.
    BufferHolder(int size, ConstructorTag tag) {
        this.values = new byte[size];
        this.writer = ByteArrayWriter.wrap(this.values);
    }

    public final ByteArrayWriter getWriter() {
        return this.writer;
    }
}
