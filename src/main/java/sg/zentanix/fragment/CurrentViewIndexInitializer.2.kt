/*
 * Supplies the starting step for the PIN flow: a new observable MutableState set to
 * CREATE_PIN_ENTRY_VIEW, so the screen opens on PIN creation rather than confirmation.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ObCreatePinCurrentViewIndexInitializer : Lambda<MutableState<ObCreatePinFragment.CreatePinUiStates>>(0), Function0<MutableState<ObCreatePinFragment.CreatePinUiStates>> {
  public override operator fun invoke(): MutableState<ObCreatePinFragment.CreatePinUiStates> {
    return mutableStateOf(ObCreatePinFragment.CreatePinUiStates.CREATE_PIN_ENTRY_VIEW)
  }
}
