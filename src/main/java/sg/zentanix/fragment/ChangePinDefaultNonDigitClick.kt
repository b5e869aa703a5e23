/*
 * A stateless callback that takes a key string and ignores it completely.
 */
package sg.zentanix.fragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ChangePinDefaultNonDigitClick : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {}
}
