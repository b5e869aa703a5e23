/*
 * Returns the fragment's arguments Bundle, or throws an IllegalStateException naming the fragment
 * when it has none. The two companion counters are shared by every instance and are rewritten mod
 * 128 on each call, but they never feed into the result.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment

class OnTransactBlock(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {

    companion object {
        private var interfaceState = 1
        private var cancelState = 0
    }

    override fun invoke(): Any? {
        val cancelValue = cancelState
        // (c and 0x76) + (c or 0x76) equals c + 0x76, so starting from cancelState 0 this stores
        // 117.
        val i = (cancelValue and 0x76) + (cancelValue or 0x76) - 1
        interfaceState = i % 128
        val arguments = fragment.arguments
        return if (arguments == null) {
            val sb = StringBuilder()
            val interfaceValue = interfaceState
            val j = (interfaceValue and 49) + (interfaceValue or 49)
            cancelState = j % 128
            sb.append("Fragment ")
            sb.append(fragment)
            sb.append(" has null arguments")
            val exception = IllegalStateException(sb.toString())
            val interfaceValue2 = interfaceState
            val j2 = (interfaceValue2 and 0x75) + (interfaceValue2 or 0x75)
            cancelState = j2 % 128
            throw exception
        } else {
            val i3 = interfaceState + 42
            // This works out to i3 - 1, so cancelState becomes interfaceState + 41, mod 128.
            val j3 = ((i3 or -1) shl 1) - i3.inv()
            cancelState = j3 % 128
            arguments
        }
    }
}
