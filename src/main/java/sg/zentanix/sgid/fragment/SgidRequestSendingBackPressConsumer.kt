package sg.zentanix.sgid.fragment

import kotlin.jvm.internal.Lambda

/**
 * No-op callback that ignores its argument.
 */
internal object SgidRequestSendingBackPressConsumer :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Accepts any value and does nothing, for callers that need a one-argument callback.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Any?): Unit {
        return Unit
    }
}
