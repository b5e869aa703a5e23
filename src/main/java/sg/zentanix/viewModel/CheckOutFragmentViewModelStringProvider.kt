/*
 * Returns the String held by a ValueHolder, or "" when it holds null; the holder comes from
 * calling a method found by reflection on the value of a static field of another looked-up class.
 * The companion counters state and stateDefault are rewritten on each call and at class load, but
 * the returned string does not depend on them.
 */
package sg.zentanix.viewModel

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import o.ReflectionCache as ClassLookup
import o.ValueHolder
import kotlin.jvm.internal.Lambda

// Reads a text value from a holder reached through reflection; yields "" when the holder has none.
internal class CheckOutFragmentViewModelStringProvider internal constructor() : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        var string = ""
        val i0 = state
        val i1 = i0 or 0x37
        // Equals i0 + 0x37, so with state 0, stateDefault becomes 55.
        val i2 = (i1 shl 1) - (-((i0 and 0x37).inv() and i1)).inv() - 1
        stateDefault = i2 % 128
        val ownerClass = ClassLookup.lookup(
            (TextUtils.lastIndexOf("", '0', 0, 0) + 43467).toChar(),
            16 - (ViewConfiguration.getEdgeSlop() shr 16),
            19 - View.resolveSizeAndState(0, 0, 0)
        )
        // get(null) reads a static field; getField only finds public fields.
        val declaredField = (ownerClass as Class<*>).getField("asBinder")
            .get(null)
        val invoke = try {
            // The method takes no arguments and is invoked on the static field's value, and its
            // result must be a ValueHolder.
            val providerClass = ClassLookup.lookup(
                (43466 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                KeyEvent.keyCodeFromString("") + 16,
                TextUtils.indexOf("", "", 0, 0) + 19
            )
            (providerClass as Class<*>).getMethod(
                "INotificationSideChannel\$Default"
            ).invoke(declaredField) as ValueHolder
        } catch (th: Throwable) {
            // Surface the underlying failure of the reflective call
            throw th.cause ?: th
        }
        val str: String? = invoke.value as String?
        val i = state
        val i3 = i and 87
        // Equals i + 87, because (a and b) + (a or b) is a + b.
        val i4 = i3 + ((i xor 87) or i3)
        stateDefault = i4 % 128
        if (str == null) {
            val i5 = stateDefault + 23
            state = i5 % 128
            if (i5 % 2 != 0) {
                val i6 = 31 / 0
            }
        } else {
            string = str
        }
        val i7 = stateDefault + 11
        state = i7 % 128
        return string
    }

    companion object {
        /**
         * These counters are shared by all instances, and each update keeps them in 0..127 through
         * modulo 128.
         */
        private var state = 0
        private var stateDefault = 1

        @JvmField
        val instance = CheckOutFragmentViewModelStringProvider()

        init {
            val i = state
            val i1 = i and 0x21
            // Equals i + 0x21, so at class load stateDefault goes from 1 to 33.
            val i2 = i1 + ((i xor 0x21) or i1)
            stateDefault = i2 % 128
            if (i2 % 2 == 0) {
                val length = (null as Array<Any>?)!!.size
            }
        }
    }
}
