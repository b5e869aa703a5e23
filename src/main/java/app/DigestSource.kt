package app

import java.io.IOException
import java.security.MessageDigest

/** A run of bytes (of a file or a window of one) that can be fed into message digests. */
interface DigestSource {

    /** The number of bytes in the source. */
    fun size(): Long

    /** Feeds [size] bytes, from [offset] within the source, into each of [digests]. */
    @Throws(IOException::class)
    fun feedDigests(digests: Array<MessageDigest>, offset: Long, size: Int)
}
