/*
 * Supplies overridable factories: each open method builds one fixed implementation or returns its
 * argument under a wider type, so subclasses can replace single pieces.
 */
package o

import java.util.concurrent.ThreadLocalRandom

open class BaseEncoding {
    class DecodingException : PaddedBase() {
        /**
         * Returns the calling thread's generator, so each thread draws from its own instance
         * instead of a shared one.
         */
        override fun random(): java.util.Random {
            return ThreadLocalRandom.current()
        }
    }

    /**
     * The string argument is ignored, and only the class decides the mapper.
     */
    open fun createMapper(clazz: Class<*>?, str: String?): Mapper {
        return ClassMapper(clazz)
    }

    open fun createCrcSource(clazz: Class<*>?): CrcSource {
        return Crc32cAdapter(clazz)
    }

    open fun describe(lambda: LambdaBase): String {
        return describeFunction(lambda)
    }

    /** Renders the function's first generic interface without the "kotlin.jvm.functions." package. */
    open fun describeFunction(function: md5): String {
        // Only the first generic interface counts, and a class implementing none makes this index
        // throw.
        val obj = function.javaClass.genericInterfaces[0]
        val description: String = obj.toString()
        // The prefix is exactly 21 characters, so "kotlin.jvm.functions.Function1<...>" becomes
        // "Function1<...>", while other names pass through unchanged.
        return if (!description.startsWith("kotlin.jvm.functions.")) description else description.substring(21)
    }

    open fun createEncoder(rs: ReadShort?, list: List<Element?>?): ByteSink {
        return Base32Hex(rs, list, true)
    }

    open fun asWriter(sha: BytesSink?): Writer? {
        return sha
    }


    open fun asByteWriter(byteWriter: HmacSource?): ByteWriter? {
        return byteWriter
    }


    open fun asUtf8Writer(utf8Writer: Marker?): Utf8Writer? {
        return utf8Writer
    }
}
