/*
 * Creates a new MutableState<Boolean> starting at false on each call, in a form that can be passed
 * as a state factory.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

internal object ExpiryDialogStateProvider : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
