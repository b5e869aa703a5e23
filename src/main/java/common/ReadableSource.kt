/*
 * Describes a byte source that can be read both as a ByteInput and as an NIO ReadableByteChannel,
 * with offset-based lookup, seeking and decoding on top. Implementers must also supply the
 * channel's read(ByteBuffer), isOpen and close.
 */
package common

import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface ReadableSource : ByteInput, ReadableByteChannel {

    fun findOffset(key: ByteTarget): Long

    fun findName(offset: Long): String

    fun write(stream: DataBuffer, offset: Long): Unit

    fun hasKey(offset: Long, key: ByteSequence): Boolean

    fun sizeOf(key: ByteSequence): Long

    fun readBytes(offset: Long): ByteArray

    fun openStream(): DataBuffer

    fun seek(offset: Long): Unit

    fun position(): Long

    fun name(): String

    fun length(): Long

    fun type(): Short

    fun count(): Long

    fun asStream(): InputStream

    fun flags(): Byte

    fun limit(offset: Long): Unit

    fun compare(key: ByteOptions): Int

    fun remaining(key: ByteSequence): Long

    fun isAvailable(offset: Long): Boolean

    fun isReady(): Boolean

    fun describe(): Int

    fun decode(charset: Charset): String

    fun slice(offset: Long): ByteSequence

    fun write(bytes: ByteArray): Unit

    /**
     * Overloads the inherited read(ByteBuffer): Int with a version that takes no buffer and
     * returns the bytes.
     */
    fun read(): ByteArray

}
