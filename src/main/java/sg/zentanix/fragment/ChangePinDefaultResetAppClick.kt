/*
 * A stateless callback with no arguments that does nothing when invoked.
 */
package sg.zentanix.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ChangePinDefaultResetAppClick : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
