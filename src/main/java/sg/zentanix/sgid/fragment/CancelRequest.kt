/*
 * Adapts the fragment's static cancel call into a no-argument callback that returns Unit.
 */
package sg.zentanix.sgid.fragment

import kotlin.jvm.internal.Lambda

internal class CancelRequest(private val fragment: SgidRequestAuthorisationFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        SgidRequestAuthorisationFragment.cancel(fragment)
        return Unit
    }
}
