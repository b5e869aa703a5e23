/*
 * Decides whether two AuthenticationRequest entries are the same item by comparing their messageId
 * values, and every call advances the companion counters index and state that all instances share.
 */
package o

import sg.zentanix.core.model.AuthenticationRequest

class MessageIdComparator : ItemDiffing.Callback() {
    override fun areItemsTheSame(o1: Any?, o2: Any?): Boolean {
        val step = state + 21
        index = step % 128
        o1 as AuthenticationRequest
        o2 as AuthenticationRequest
        val messageId = o1.messageId
        val otherMessageId = o2.messageId
        // With state at 1, step is 22, so the call continues, index becomes 22 and state becomes
        // 9.
        if (step % 2 != 0) throw NullPointerException()
        state = (index + 115) % 128
        val result: Boolean
        // When both ids are null, counter parity decides the result: from state 9, check is 124,
        // so the result is true.
        if (messageId == null) {
            index = (state + 91) % 128
            if (otherMessageId == null) {
                val check = state + 115
                index = check % 128
                result = check % 2 == 0
            } else {
                state = (index + 59) % 128
                result = false
            }
        } else {
            result = messageId == otherMessageId
            index = (state + 51) % 128
        }
        val end = index + 107
        state = end % 128
        if (end % 2 == 0) throw ArithmeticException("/ by zero")
        return result
    }

    override fun areContentsTheSame(o1: Any?, o2: Any?): Boolean {
        val step = state + 119
        index = step % 128
        // The result depends only on counter parity, never on o1 or o2.
        val result = step % 2 != 0
        index = (state + 99) % 128
        return result
    }

    // Rolling counters shared by all instances; certain parities throw on purpose.
    companion object {
        private var index = 0
        private var state = 1
    }
}
