/*
 * Produces an Int by reflection. Invoking the instance loads a class through HiddenClasses.load
 * and reads its static field INotificationSideChannel. It then calls, on that object, a public
 * no-argument method whose name decodeString builds from ENCODED.
 */
package o

import app.HiddenClasses

import kotlin.jvm.internal.Lambda
/**
 * Implements () -> Int, so INSTANCE can be passed anywhere a no-argument Int supplier is expected.
 */
internal class CurrentTimeNotify internal constructor() : Lambda<Int>(0), () -> Int {
    override fun invoke(): Int {
        return decodeInt()
    }

    companion object {
        @JvmField
        val ENCODED: ByteArray = byteArrayOf()
        const val ENCODED_KEY: Int = 151

        @JvmField
        val INSTANCE: CurrentTimeNotify = CurrentTimeNotify()

        // Reads the static instance of the decoded holder class and calls its decoded getter on it.
        private fun decodeInt(): Int {
            val field = (HiddenClasses.load(653, 27, 20558.toChar()) as Class<*>)
                .getField("INotificationSideChannel").get(null)
            try {
                val holderClass = HiddenClasses.load(653, 27, 20558.toChar()) as Class<*>
                val key = ENCODED[19]
                val method = holderClass.getMethod(decodeString(key.toInt(), key.toShort(), key.toInt()))
                return method.invoke(field) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the target's exceptions, so rethrowing the cause surfaces
                // the original one; a throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        /**
         * Each output byte is the previous one minus a source byte plus one, starting at
         * start*2+73. For example, index 2, start 1 and count 0 give 24 bytes, starting at value
         * 75 and reading ENCODED from offset 12.
         */
        private fun decodeString(index: Int, start: Short, count: Int): String {
            var position = index * 4 + 4
            val length = count * 3 + 24
            var value = start * 2 + 73
            val source = ENCODED
            val result = ByteArray(length)
            val last = length - 1
            var i = 0
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // value stays an Int, and only its low eight bits are kept when stored, so
                // wrapping past byte range is harmless.
                value = value - source[position] + 1
                position++
                i++
            }
        }
    }
}
