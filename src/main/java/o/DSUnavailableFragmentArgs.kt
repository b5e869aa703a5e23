/*
 * Reads navigation arguments from a Bundle and compresses a message buffer in place with raw
 * deflate. CompressingSink owns one Deflater that feeds a sink writing into an internal buffer;
 * write compresses the source's bytes into that buffer, trims or pads the output's tail, then
 * moves the result back into source. The internal buffer must be empty when write starts, and each
 * completed call leaves it empty by draining it into source.
 */
package o

import android.os.Bundle
import java.io.Closeable
import java.util.zip.Deflater

/**
 * Navigation arguments carrying the error type to show.
 *
 * @property errorType the error type; 1 when none was passed.
 */
data class DSUnavailableFragmentArgs(val errorType: Int = 1) : auth {

    companion object {

        /**
         * Reads the arguments from [bundle]; a missing "errorType" falls back to 1.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DSUnavailableFragmentArgs {
            // Sets this class's loader on the bundle before any key is read, so unparceling uses
            // it.
            bundle.classLoader = DSUnavailableFragmentArgs::class.java.classLoader
            return DSUnavailableFragmentArgs(
                if (bundle.containsKey("errorType")) bundle.getInt("errorType") else 1
            )
        }
    }

    class CompressingSink(
        private val noContextTakeover: Boolean
    ) : Closeable {
        private val buffer = DataBuffer()
        /**
         * Passing true selects raw deflate output, with no zlib header or checksum.
         */
        private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        private val sink = publishes.DeflatingSink(buffer, deflater)

        override fun close() {
            sink.close()
        }

        fun write(source: DataBuffer) {
            // Refuses to run while earlier output is still held in the internal buffer.
            require(buffer.size == 0L)

            // Resetting drops the dictionary built from earlier messages, so each message is
            // compressed on its own.
            if (noContextTakeover) deflater.reset()

            // Compress the 'source' into 'buffer'.
            sink.write(source, source.size)
            // Flushing forces pending deflater output into buffer, so the tail check below sees
            // all of it.
            sink.flush()

            // If the output ends with the marker block, drop its last 4 bytes; otherwise append a zero byte.
            val tail = DeflateConstants.emptyDeflateBlock()
            if (buffer.rangeEquals(buffer.size - tail.size(), tail, tail.size())) {
                // For example, 20 compressed bytes ending in the marker shrink to 16.
                val newSize = buffer.size - 4L
                DataBuffer.readWriteCursor(buffer).use { cursor ->
                    val target = checkNotNull(cursor.buffer) { "not attached to a buffer" }
                    check(cursor.readWrite) { "resizeBuffer() only permitted for read/write buffers" }
                    val oldSize = target.size
                    if (newSize <= oldSize) {
                        require(newSize >= 0L) { "newSize < 0: $newSize" }
                        // Drop whole segments from the end until the rest fits into the last one.
                        var bytesToSubtract = oldSize - newSize
                        // With 20 bytes in the last segment and 4 to remove, tailSize 20 exceeds
                        // 4, so only that segment's limit drops by 4.
                        while (bytesToSubtract > 0L) {
                            val tailSegment = target.head!!.prev!!
                            val tailSize = (tailSegment.limit - tailSegment.pos).toLong()
                            if (tailSize > bytesToSubtract) {
                                tailSegment.limit -= bytesToSubtract.toInt()
                                break
                            }
                            target.head = tailSegment.pop()
                            SegmentRecycler.recycle(tailSegment)
                            bytesToSubtract -= tailSize
                        }
                        // After shrinking, the cursor points at the new end with no current
                        // segment.
                        cursor.segment = null
                        cursor.offset = newSize
                        cursor.data = null
                        cursor.start = -1
                        cursor.end = -1
                    } else if (newSize > oldSize) {
                        // Grow segment by segment; the cursor points at the first added range.
                        var bytesToAdd = newSize - oldSize
                        var firstNewSegment = true
                        while (bytesToAdd > 0L) {
                            val segment = target.writableSegment(1)
                            // For example, a segment with limit 8000 takes at most 192 more bytes,
                            // and the rest go into the next segment.
                            val segmentBytesToAdd = minOf(bytesToAdd, (8192 - segment.limit).toLong()).toInt()
                            segment.limit += segmentBytesToAdd
                            bytesToAdd -= segmentBytesToAdd.toLong()
                            if (firstNewSegment) {
                                cursor.segment = segment
                                cursor.offset = oldSize
                                cursor.data = segment.data
                                cursor.start = segment.limit - segmentBytesToAdd
                                cursor.end = segment.limit
                                firstNewSegment = false
                            }
                        }
                    }
                    // The size is updated only after the segments have changed, in both the shrink
                    // and the grow branch.
                    target.size = newSize
                }
            } else {
                // Output without the marker gets one zero byte appended.
                buffer.writeByte(0)
            }
            // Moves all compressed bytes back into source, which also empties buffer for the next
            // call.
            source.write(buffer, buffer.size)
        }
    }
}
