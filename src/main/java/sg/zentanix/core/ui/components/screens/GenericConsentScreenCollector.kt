/*
 * Declares a flow collector of T that holds a downstream collector accepting any value and an
 * integer index, with a private companion of byte tables, factors, counters, a character table and
 * a seed.
 */
package sg.zentanix.core.ui.components.screens

import java.nio.ByteBuffer
import kotlinx.coroutines.flow.FlowCollector

public class GenericConsentScreenCollector<T>(
    internal val downstream: FlowCollector<Any?>,
    internal val logoHeaderIndex: Int
) : FlowCollector<T> {

    /**
     * Companion fields belong to the class, so each var here is shared by every collector
     * instance.
     */
    private companion object {
        private val primaryTable: ByteArray = byteArrayOf()
        private val primaryFactor: Int = 140
        private var switchStateLow: Int = 0
        private var switchStateHigh: Int = 1
        private val secondaryTable: ByteArray = byteArrayOf()
        private val secondaryFactor: Int = 10
        private var opaqueCounter: Int = 0
        private var opaqueStep: Int = 1

        // Character table filled from packed string data when the class loads.
        private var charTable: CharArray = CharArray(2408).also { chars ->
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 2408)
        }
        private var charSeed: Long = 8678967361999767989L
    }
}
