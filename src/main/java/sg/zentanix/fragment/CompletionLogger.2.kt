package sg.zentanix.fragment

import o.Logger2

class CompletionLogger(private val requestKey: String) {
    /**
     * cause is unused, so every kind of completion logs alike.
     */
    fun log(cause: Throwable?) {
        Logger2.Companion.d("Debug -- %s (info) -- %s", "setFragmentResultListenerAndClear", "onCompletion for $requestKey")
    }
}
