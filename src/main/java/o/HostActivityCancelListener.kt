package o

import android.content.Context

class HostActivityCancelListener internal constructor(private val owner: HostActivity) : CancelNotifier.CancelListener {

    override fun onCancel(message: String?) {
        val seedValue = seed
        // Integrity counter: adds 69 to the seed.
        val sum = ((seedValue or 69) and (seedValue and 69).inv()) + ((seedValue and 69) shl 1)
        state = sum % 128
        // The cast throws ClassCastException if owner is not a Context.
        val context = owner as Context
        UserDataToJson.cancelAll(context)
        // seed stays 1, so next is 12 and even, and the method returns after cancelAll.
        val next = seed + 11
        state = next % 128
        if (next % 2 == 0) {
            return
        }
        // Only reached if the seed turns even, which never happens.
        throw NullPointerException()
    }

    companion object {
        private var state = 0
        private var seed = 1
    }
}
