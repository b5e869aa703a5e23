/*
 * A no-argument function that returns the wrapped fragment's arguments Bundle, or throws
 * IllegalStateException naming the fragment when it has none. Two companion counters, shared by
 * every instance, are stepped modulo 128 on each call and in the error helper.
 */
package o

import kotlin.jvm.internal.Lambda
import android.os.Bundle
import androidx.fragment.app.Fragment

class OnVerificationStateChangedCallbacksWrite(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Rolling state counter; an odd sum dereferences null on purpose.
        val state = cancelState
        // AND plus OR equals state + 39; the initial cancelState of 1 gives 40, which is even, so
        // the first branch runs.
        val sum = (state and 39) + (state or 39)
        sideChannelState = sum % 128
        val bundle: Bundle?
        if (sum % 2 == 0) {
            bundle = this.fragment.getArguments()
            if (bundle == null) {
                // noArgumentsError may throw on its own; this throw covers the case where it
                // returns instead.
                throw noArgumentsError()
            }
        } else {
            bundle = this.fragment.getArguments()
            (null as Array<Any?>?)!!.hashCode()
            if (bundle == null) {
                throw noArgumentsError()
            }
        }
        val state2 = sideChannelState
        // XOR plus the shifted AND equals state2 + 57, so 40 becomes 97.
        val sum2 = (state2 xor 57) + ((state2 and 57) shl 1)
        cancelState = sum2 % 128
        return bundle
    }

    /**
     * Builds the message "Fragment <fragment> has null arguments" and updates cancelState twice
     * from sideChannelState.
     */
    private fun noArgumentsError(): IllegalStateException {
        val sb = StringBuilder()
        val s = sideChannelState
        val sum = (s and 67) + (s or 67)
        cancelState = sum % 128
        sb.append("Fragment ").append(this.fragment)
        val even = sum % 2 == 0
        if (even) {
            (null as Array<Any?>?)!!.hashCode()
        }
        sb.append(" has null arguments")
        val illegalStateException = IllegalStateException(sb.toString())
        // Equals sideChannelState + 33; after invoke set it to 40 this is 73, odd, so the else
        // branch throws here.
        val sum2 = sideChannelState + 35 - 1 - 1
        cancelState = sum2 % 128
        val ln = sum2 % 2 == 0
        if (ln) {
            (null as Array<Any?>?)!!.hashCode()
        } else {
            throw illegalStateException
        }
        return illegalStateException
    }

    companion object {
        private var sideChannelState = 0
        private var cancelState = 1
    }
}
