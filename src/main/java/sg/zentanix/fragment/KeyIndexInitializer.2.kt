/*
 * Creates an observable int state starting at 0, which is later passed as keyIndex to the PIN
 * entry screen and digit handler.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object KeyIndexInitializer : Lambda<MutableIntState>(0), Function0<MutableIntState> {
  public override operator fun invoke(): MutableIntState {
    return mutableIntStateOf(0)
  }
}
