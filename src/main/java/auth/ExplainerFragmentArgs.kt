/*
 * Holds the three navigation arguments read from a Bundle and compares them by array content, and
 * also defines a sink that compresses bytes with java.util.zip.Deflater. The companion's
 * fromBundle is the only way to build the arguments, since the constructor is private.
 * DeflaterSink takes segments from a source buffer and feeds each to the deflater. It writes
 * compressed output straight into the wrapped sink's buffer, and flush or close pushes that output
 * downstream.
 */
package auth

import android.os.Bundle
import java.util.Arrays
import java.util.zip.Deflater

class ExplainerFragmentArgs private constructor(
    val texts: Array<out String>,
    val textResIds: IntArray?,
    val toolbarTitle: String?
) : NavigationArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExplainerFragmentArgs) return false
        // The arrays are compared by content.
        if (!Arrays.equals(this.texts, other.texts)) return false
        if (!Arrays.equals(this.textResIds, other.textResIds)) return false
        return toolbarTitle == other.toolbarTitle
    }

    /**
     * Each part is hashed by content, as in equals, so equal arguments get equal hashes; a null
     * toolbarTitle adds 0.
     */
    override fun hashCode(): Int = (Arrays.hashCode(this.texts) * 31 + Arrays.hashCode(this.textResIds)) * 31 + (this.toolbarTitle?.hashCode() ?: 0)

    override fun toString(): String = "ExplainerFragmentArgs(TEXTS=${Arrays.toString(this.texts)}, TEXTRESID=${Arrays.toString(this.textResIds)}, TOOLBARTITLE=${this.toolbarTitle})"

    /**
     * The closed flag makes a second close return at once.
     */
    open class DeflaterSink : ByteSink {
        private var closed = false
        private lateinit var sink: BufferedByteSink
        private lateinit var deflater: Deflater

        private constructor()

        private constructor(sink: BufferedByteSink, deflater: Deflater) {
            this.sink = sink
            this.deflater = deflater
        }

        /**
         * The public constructor wraps any ByteSink in a RealBufferedByteSink, so deflate can
         * write into that buffer's segments directly.
         */
        constructor(sink: ByteSink, deflater: Deflater) : this(RealBufferedByteSink(sink) as BufferedByteSink, deflater)

        // Deflates into the sink's buffer until the deflater asks for more input.
        private fun deflate(syncFlush: Boolean) {
            val buffer = sink.buffer()
            while (true) {
                // writableSegment(1) gives a segment with at least one free byte, and 8192 minus
                // its limit is the room left; with limit 8000, up to 192 bytes are written.
                val segment = buffer.writableSegment(1)
                val deflated = if (syncFlush) {
                    deflater.deflate(segment.data, segment.limit, 8192 - segment.limit, Deflater.SYNC_FLUSH)
                } else {
                    deflater.deflate(segment.data, segment.limit, 8192 - segment.limit)
                }
                // The limit and size are advanced so the buffer counts the new bytes, and full
                // segments are then emitted to the sink downstream.
                if (deflated > 0) {
                    segment.limit += deflated
                    buffer.size += deflated.toLong()
                    sink.emitCompleteSegments()
                    continue
                }
                if (deflater.needsInput()) {
                    // A segment that stayed empty is popped and returned to the pool, so the
                    // buffer holds no empty segment.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop()
                        BufferSegmentPool.recycle(segment)
                    }
                    return
                }
            }
        }

        override fun close() {
            if (closed) {
                return
            }
            // Only the first failure is kept, and the later steps still run, so the deflater is
            // ended and the sink is closed even after an error.
            var thrown: Throwable? = null
            try {
                // finish followed by deflate writes out all remaining compressed data and the
                // stream end.
                deflater.finish()
                deflate(false)
            } catch (e: Throwable) {
                thrown = e
            }
            try {
                deflater.end()
            } catch (e: Throwable) {
                if (thrown == null) {
                    thrown = e
                }
            }
            try {
                sink.close()
            } catch (e: Throwable) {
                if (thrown == null) {
                    thrown = e
                }
            }
            closed = true
            if (thrown != null) {
                throw thrown
            }
        }

        override fun flush() {
            // SYNC_FLUSH makes the deflater emit everything given to it so far, so the flush of
            // the sink that follows carries all of it.
            deflate(true)
            sink.flush()
        }

        override fun timeout(): SinkTimeout {
            return sink.timeout()
        }

        override fun toString(): String {
            return StringBuilder().append("DeflaterSink(").append(sink).append(')').toString()
        }

        override fun write(source: SegmentedBuffer, byteCount: Long) {
            // byteCount must lie within 0 and the source's size.
            SinkUtil.checkOffsetAndCount(source.size, 0L, byteCount)
            var remaining = byteCount
            while (remaining > 0L) {
                val head = source.head
                // One pass takes at most the head segment's readable bytes; 10000 bytes over a
                // full 8192-byte head take 8192, then 1808.
                val toDeflate = Math.min(remaining, (head.limit - head.pos).toLong()).toInt()
                deflater.setInput(head.data, head.pos, toDeflate)
                // deflate returns only once the deflater needs input, so it has read these bytes
                // before the head is advanced and possibly recycled.
                deflate(false)
                source.size -= toDeflate.toLong()
                head.pos += toDeflate
                if (head.pos == head.limit) {
                    source.head = head.pop()
                    BufferSegmentPool.recycle(head)
                }
                remaining -= toDeflate.toLong()
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExplainerFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ExplainerFragmentArgs::class.java.classLoader
            val texts: Array<out String>
            if (bundle.containsKey("TEXTS")) {
                // TEXTS must be present and non-null, or an IllegalArgumentException is thrown.
                texts = bundle.getStringArray("TEXTS") ?: throw IllegalArgumentException("Argument \"TEXTS\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"TEXTS\" is missing and does not have an android:defaultValue")
            }
            val textResIds: IntArray?
            if (bundle.containsKey("TEXT_RESID")) {
                // TEXT_RESID and TOOLBAR_TITLE must be present as keys, but their values may be
                // null.
                textResIds = bundle.getIntArray("TEXT_RESID")
            } else {
                throw IllegalArgumentException("Required argument \"TEXT_RESID\" is missing and does not have an android:defaultValue")
            }
            val toolbarTitle: String?
            if (bundle.containsKey("TOOLBAR_TITLE")) {
                toolbarTitle = bundle.getString("TOOLBAR_TITLE")
            } else {
                throw IllegalArgumentException("Required argument \"TOOLBAR_TITLE\" is missing and does not have an android:defaultValue")
            }
            return ExplainerFragmentArgs(texts, textResIds, toolbarTitle)
        }
    }
}
