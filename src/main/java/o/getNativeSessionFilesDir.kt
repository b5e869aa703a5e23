/*
 * Holds per-instance references (a menu item, a callback, a notifier, an executor and several
 * edgeOrder values) and exposes some of them through static accessors that take the instance as a
 * parameter. Each accessor advances one shared companion counter from the other, modulo 128, and
 * then throws or returns depending on that sum's parity. Because the counters are shared, whether
 * a call returns depends on which accessors ran before it.
 */
package o

import android.view.MenuItem
import java.util.concurrent.ExecutorService

class getNativeSessionFilesDir : writeSessionApp(), writeRawVarint32.INotificationSideChannel {
    private lateinit var mediaItem: edgeOrder
    private lateinit var interfaceDescriptorEdge: edgeOrder
    private lateinit var defaultImplEdge: edgeOrder
    private lateinit var onTransactEdge: edgeOrder
    private var menuItem: MenuItem? = null
    private lateinit var iconEdge: edgeOrder
    private var barcodeAnalyzer: `lambda$getSortedCustomAttributes$0`? = null
    private var isDefaultImpl: Boolean = false
    private var executor: ExecutorService? = null
    private var stubName: String? = null
    private var asBinderValue: Int = 0
    @JvmField
    var cancelAll: Boolean = false
    var notifier: getByteString? = null

    private var read: String? = null
    private var proxy: jsonToKeysData? = null

    companion object {
        private var itemChars: CharArray? = null
        private var searchFlag: Boolean = false
        private var customActionFlag: Boolean = false

        private var writeIndex: Int = 0

        // Two rolling counters shared by the static accessors; on some parities the accessors fail on purpose.
        private var extraBinderRequestResult: Int = 0
        private var counter: Int = 1

        /**
         * The two arrays mirror each other's signs: each element of one is the negation of the
         * matching element in the other.
         */
        private val stateSet: IntArray
        private val defaultStateSet: IntArray

        init {
            // setItems runs before stateSet and defaultStateSet are assigned, so it must not read
            // either array.
            setItems()
            stateSet = intArrayOf(2130969626, -2130969625)
            defaultStateSet = intArrayOf(-2130969626, 2130969625)
            // With extraBinderRequestResult still 0, counter becomes 83 once the class is loaded.
            counter = (extraBinderRequestResult + 83) % 128
        }

        @JvmStatic
        fun defaultImplFlag(dir: getNativeSessionFilesDir): Boolean {
            // Trace with extraBinderRequestResult at 0: i is 123, counter becomes 123, and the odd
            // sum lets the flag return.
            val i = extraBinderRequestResult + 123
            counter = i % 128
            val flag = dir.isDefaultImpl
            if (i % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return flag
        }

        @JvmStatic
        fun stubArray(): IntArray {
            val i = extraBinderRequestResult + 37
            counter = i % 128
            val dataArray = defaultStateSet
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            counter = (extraBinderRequestResult + 45) % 128
            return dataArray
        }

        @JvmStatic
        fun getNotifier(dir: getNativeSessionFilesDir): getByteString? {
            val i = extraBinderRequestResult + 87
            counter = i % 128
            val targetImage = dir.notifier
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return targetImage
        }

        @JvmStatic
        fun getMenuItem(dir: getNativeSessionFilesDir): MenuItem? {
            val i = extraBinderRequestResult + 93
            counter = i % 128
            val item = dir.menuItem
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return item
        }

        @JvmStatic
        fun setMenuItem(dir: getNativeSessionFilesDir, item: MenuItem?) {
            val i = extraBinderRequestResult + 11
            counter = i % 128
            // The field is assigned before either parity check, so the new item stays stored even
            // when the method then throws.
            dir.menuItem = item
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val next = extraBinderRequestResult + 75
            counter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        @JvmStatic
        fun getCancelCallback(dir: getNativeSessionFilesDir): `lambda$getSortedCustomAttributes$0`? {
            // This and stateSetArray are the only accessors that write extraBinderRequestResult.
            // For example, counter 45 gives i of 130 and stores 2, then next is 87, which is odd,
            // so the callback returns.
            val i = counter + 85
            extraBinderRequestResult = i % 128
            val labelContent = dir.barcodeAnalyzer
            val next = extraBinderRequestResult + 85
            counter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return labelContent
        }

        @JvmStatic
        fun stateSetArray(): IntArray {
            val i = extraBinderRequestResult + 111
            counter = i % 128
            val asBinder = stateSet
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val next = counter + 49
            extraBinderRequestResult = next % 128
            // Unlike the other checks, this one throws on an odd sum. From
            // extraBinderRequestResult 0, counter becomes 111, next is 160, which is even, so
            // stateSet returns.
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return asBinder
        }
    }
}
