/*
 * Sink contract that writes a count of bytes from a SegmentedBuffer, exposes a SinkBuffer, and
 * closes or flushes, with flush able to throw IOException.
 */
package o

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

public interface ByteSink : Closeable, Flushable {
    fun buffer(): SinkBuffer

    fun write(source: SegmentedBuffer, byteCount: Long)

    override fun close()

    @Throws(IOException::class)
    override fun flush()
}
