/*
 * Creates the observable keypad-visibility flag, starting true. The content lambdas and their
 * keypad, error and back handlers all share it.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ShowPinKeyPadInitializer : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {
  public override operator fun invoke(): MutableState<Boolean> {
    return mutableStateOf(true)
  }
}
