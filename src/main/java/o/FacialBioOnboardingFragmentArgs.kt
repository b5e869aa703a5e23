/*
 * Builds navigation arguments for a facial onboarding screen from a Bundle, and decodes a gzip
 * stream through a nested source. fromBundle checks that preRegObject is present, non-null and of
 * a Parcelable or Serializable type, then requires timeStarted before building the args, throwing
 * IllegalArgumentException for each missing piece. GzipSource moves through header, body, footer
 * and done sections in that order. It keeps one CRC32 that first checks the optional header
 * checksum, is reset, and then builds up over the inflated body bytes for the footer check. Every
 * read goes through one buffered upstream, which the inflater also draws on.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.EOFException
import java.io.IOException
import java.io.Serializable
import java.util.zip.CRC32
import java.util.zip.Inflater
import sg.zentanix.model.PreRegistrationObject

/**
 * The constructor is private, so fromBundle is the only shown way to create an instance, and both
 * properties are required with no defaults.
 */
data class FacialBioOnboardingFragmentArgs private constructor(
    val preRegObject: PreRegistrationObject,
    val timeStarted: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FacialBioOnboardingFragmentArgs {
            // Set before reading so the Bundle can unparcel PreRegistrationObject with this
            // class's loader.
            bundle.classLoader = FacialBioOnboardingFragmentArgs::class.java.classLoader
            val preRegObject: PreRegistrationObject?
            if (bundle.containsKey("preRegObject")) {
                // Checked on the class rather than the value, so an unsupported type is refused
                // before any lookup is tried.
                if (!Parcelable::class.java.isAssignableFrom(PreRegistrationObject::class.java) && !Serializable::class.java.isAssignableFrom(
                        PreRegistrationObject::class.java
                    )
                ) {
                    val className = PreRegistrationObject::class.java.name
                    throw UnsupportedOperationException("$className must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    preRegObject = bundle.get("preRegObject") as PreRegistrationObject?
                    if (preRegObject == null) {
                        throw IllegalArgumentException("Argument \"preRegObject\" is marked as non-null but was passed a null value.")
                    } else {
                        // timeStarted is checked by key rather than value, because getLong returns
                        // 0 for an absent key and a real 0 must still be accepted.
                        return if (!bundle.containsKey("timeStarted")) {
                            throw IllegalArgumentException("Required argument \"timeStarted\" is missing and does not have an android:defaultValue")
                        } else {
                            FacialBioOnboardingFragmentArgs(
                                preRegObject = preRegObject,
                                timeStarted = bundle.getLong("timeStarted"),
                            )
                        }
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"preRegObject\" is missing and does not have an android:defaultValue")
            }
        }
    }

    /**
     * Wraps a raw source and returns decompressed bytes; read is called repeatedly until it
     * returns -1, which happens only after the footer is verified and upstream is exhausted.
     */
    internal class GzipSource(source: Source) : Source {
        private val upstream = RealBufferedSource(source)

        /**
         * Inflater(true) expects raw deflate data with no zlib wrapper, since the gzip header and
         * footer are parsed by this class.
         */
        private val inflater = Inflater(true)
        private val inflaterSource = InflaterSource(upstream, inflater)

        private val crc = CRC32()

        /**
         * Holds one of the SECTION constants and only ever advances from header towards done.
         */
        private var section: Byte = 0

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            require(byteCount >= 0) { "byteCount < 0: $byteCount" }
            if (byteCount == 0L) return 0L
            // The header must be consumed before anything else.
            if (section == SECTION_HEADER) {
                readHeader()
                section = SECTION_BODY
            }
            if (section == SECTION_BODY) {
                // Read the body; once it is exhausted, move on to the footer.
                val offset = sink.size
                // The inflater appends to sink, so offset marks where the new bytes start for the
                // checksum.
                val result = inflaterSource.read(sink, byteCount)
                if (result != -1L) {
                    updateCrc(sink, offset, result)
                    return result
                }
                section = SECTION_FOOTER
            }
            if (section == SECTION_FOOTER) {
                readFooter()
                section = SECTION_DONE
                // Gzip streams self-terminate, so any extra data is reported as an error.
                if (!upstream.exhausted()) throw IOException("gzip finished without exhausting source")
            }
            return -1L
        }

        @Throws(IOException::class)
        private fun readHeader() {
            // Read the 10-byte header. We peek at the flags byte first so we know if we need to CRC the entire
            // header. Then read the magic and skip the rest.
            upstream.require(10)
            // Byte 3 is the flags byte; peeking it without consuming lets all 10 header bytes
            // still be checksummed. For flags 0x0A, bit 1 (header CRC) and bit 3 (file name) are
            // set.
            val flags = upstream.buffer[3].toInt()
            val headerRead = flags shr 1 and 0x1 == 1
            if (headerRead) updateCrc(upstream.buffer, 0, 10)
            // readShort is big-endian, so the magic bytes 1f 8b read as 0x1f8b; anything else
            // throws.
            checkValue("ID1ID2", 0x1f8b, upstream.readShort().toInt())
            // Skips the method, flags, modification time, extra flags and OS bytes without
            // checking them.
            upstream.skip(8)

            // Read the extra field, skipping it entirely.
            if (flags shr 2 and 0x1 == 1) {
                upstream.require(2)
                if (headerRead) updateCrc(upstream.buffer, 0, 2)
                // The extra length is little-endian, so bytes 06 00 mean 6 extra bytes to skip.
                val xlen = upstream.buffer.readShortLe().toLong()
                upstream.require(xlen)
                if (headerRead) updateCrc(upstream.buffer, 0, xlen)
                upstream.skip(xlen)
            }

            // Skip a zero-terminated string. This is only used for the filename and comment fields.
            fun skipZeroTerminated() {
                // Index of the terminating zero byte; using index + 1 also consumes that zero.
                val index = upstream.cancelAll()
                if (index == -1L) throw EOFException()
                if (headerRead) updateCrc(upstream.buffer, 0, index + 1)
                upstream.skip(index + 1)
            }

            // Skip the file name.
            if (flags shr 3 and 0x1 == 1) skipZeroTerminated()

            // Skip the file comment.
            if (flags shr 4 and 0x1 == 1) skipZeroTerminated()

            // Confirm the header is self-consistent.
            if (headerRead) {
                upstream.require(2)
                // Only the low 16 bits of the header's CRC32 are stored, hence the toShort on the
                // computed value.
                checkValue(
                    "FHCRC",
                    upstream.buffer.readShortLe().toInt(),
                    crc.value.toShort().toInt()
                )
                // Reset so the footer checksum covers only inflated body data.
                crc.reset()
            }
        }

        @Throws(IOException::class)
        private fun readFooter() {
            // Both footer fields are little-endian: the CRC32 of the uncompressed data, then its
            // length modulo 2^32, which is why bytesWritten is truncated to Int.
            checkValue("CRC", upstream.readIntLe(), crc.value.toInt())
            checkValue("ISIZE", upstream.readIntLe(), inflater.bytesWritten.toInt())
        }

        override fun timeout(): Timeout = upstream.timeout()

        @Throws(IOException::class)
        override fun close() = inflaterSource.close()

        private fun updateCrc(buffer: Buffer, offset: Long, byteCount: Long) {
            var offset = offset
            var byteCount = byteCount
            // Skip segments that we aren't checksumming.
            var s = buffer.head!!
            // Skips whole segments before the start: with a 100-byte head segment and offset 150,
            // it moves on and begins at byte 50 of the next segment.
            while (offset >= s.limit - s.pos) {
                offset -= (s.limit - s.pos).toLong()
                s = s.next!!
            }

            // Checksum one segment at a time.
            while (byteCount > 0) {
                val pos = (s.pos + offset).toInt()
                // Takes at most what remains in this segment, then carries on from the start of
                // the next one.
                val toUpdate = minOf((s.limit - pos).toLong(), byteCount).toInt()
                crc.update(s.data, pos, toUpdate)
                byteCount -= toUpdate.toLong()
                offset = 0
                s = s.next!!
            }
        }

        companion object {
            private const val SECTION_HEADER: Byte = 0
            private const val SECTION_BODY: Byte = 1
            private const val SECTION_FOOTER: Byte = 2
            private const val SECTION_DONE: Byte = 3
            /**
             * Formats both values as eight hex digits, e.g. "CRC: actual 0x0000abcd != expected
             * 0x12345678".
             */
            private fun checkValue(name: String, expected: Int, actual: Int) {
                if (actual != expected) {
                    throw IOException(
                        String.format(
                            "%s: actual 0x%08x != expected 0x%08x", name, actual, expected
                        )
                    )
                }
            }
        }
    }
}
