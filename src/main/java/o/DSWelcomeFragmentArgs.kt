/*
 * Holds two navigation arguments, signRef and signType, and rebuilds them from a Bundle, using
 * null and -1 when a key is absent. Equality, hashing and toString all use both fields. The nested
 * MessageDecompressor inflates one raw-deflate message per call: it drains the caller's buffer
 * into a staging buffer, appends a trailer, then inflates the result back into that same buffer.
 */
package o

import android.os.Bundle
import java.io.Closeable
import java.util.zip.Inflater

public class DSWelcomeFragmentArgs(
    @JvmField val signRef: String?,
    @JvmField val signType: Int
) : FragmentArgs {

    public constructor() : this(null, -1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DSWelcomeFragmentArgs) return false

        if (signRef != other.signRef) return false
        if (signType != other.signType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = signRef?.hashCode() ?: 0
        // Example: signRef null and signType 2 give 31 * 0 + 2 = 2.
        result = 31 * result + signType
        return result
    }

    override fun toString(): String = "DSWelcomeFragmentArgs(signRef=$signRef, signType=$signType)"

    public companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DSWelcomeFragmentArgs {
            bundle.setClassLoader(DSWelcomeFragmentArgs::class.java.classLoader)
            val signRef: String? = if (bundle.containsKey("signRef")) {
                bundle.getString("signRef")
            } else {
                null
            }
            // The containsKey check matters because getInt returns 0 for a missing key, not the -1
            // default.
            val signType: Int = if (bundle.containsKey("signType")) {
                bundle.getInt("signType")
            } else {
                -1
            }
            return DSWelcomeFragmentArgs(signRef, signType)
        }
    }

    public open class MessageDecompressor(noContextTakeover: Boolean) : Closeable {
        private var noContextTakeover: Boolean = noContextTakeover
        private var deflatedBytes: DataBuffer = DataBuffer()
        /**
         * Passing true selects raw deflate data with no zlib header or checksum.
         */
        private var inflater: Inflater = Inflater(true)
        private var inflaterSource: InflaterStreams.InflatingSource =
            InflaterStreams.InflatingSource(deflatedBytes as DataSource, inflater)

        override fun close() {
            inflaterSource.close()
        }

        @Throws(Throwable::class)
        open fun inflate(buffer: DataBuffer) {
            // The staging buffer must be empty when the call starts, so bytes left over from an
            // earlier message are never mixed into this one.
            require(deflatedBytes.byteCount == 0L)
            // Resetting clears the inflater's history, so each message decodes on its own. Without
            // the reset, history carries over between calls.
            if (noContextTakeover) {
                inflater.reset()
            }
            val target = deflatedBytes
            val source = buffer as DataSource
            // Drains the input buffer in 8192-byte chunks until read returns -1, leaving it empty
            // to receive the inflated output.
            while (source.read(target, 8192L) != -1L) {
            }
            // Append the 0x0000FFFF trailer before inflating
            deflatedBytes.writeInt(65535)
            val bytesRead = inflater.bytesRead
            val byteCount = deflatedBytes.byteCount
            // Repeats until the inflater has consumed every staged byte. For example, if bytesRead
            // was 100 and 20 bytes were staged, the loop runs until bytesRead reaches 120.
            do {
                inflaterSource.readOrInflate(buffer, Long.MAX_VALUE)
            } while (inflater.bytesRead < bytesRead + byteCount)
        }
    }
}
