/*
 * Lays out the scaffold's content. It reads the current step from currentViewIndexDelegate and
 * hands it to AnimatedContent, which uses PinAnimatedContentTransform for the transition. Each
 * step is drawn through PinAnimatedContentLambda with the scaffold's padding and the shared PIN
 * state.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import sg.zentanix.core.ui.components.screens.PinScreenErrorState

internal class PinContentLambda(val currentViewIndexDelegate: MutableState<ObCreatePinFragment.CreatePinUiStates>, val headerText: Ref.ObjectRef<String>, val descText: Ref.ObjectRef<String?>, val keyIndex: MutableIntState, val digits: SnapshotStateList<String>, val errorState: PinScreenErrorState, val showPinKeyPad: MutableState<Boolean>, val fragment: ObCreatePinFragment) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
  override fun invoke(contentPadding: PaddingValues, composer: Composer, changed: Int) {
    var dirty: Int = changed;
    // If the caller left contentPadding's flag bits unset, they are set to 4 when the padding
    // differs from the last composition and to 2 when it is the same.
    if ((dirty and 14) == 0) {
      dirty = dirty or (if (composer.changed(contentPadding)) 4 else 2);
    };
    // Skips only when dirty and 91 equals 18 and the composer allows skipping. Padding marked 4
    // never sets the required 2 bit, so changed padding always recomposes.
    if ((dirty and 91) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1752195126, dirty, -1, "sg.zentanix.fragment.ObCreatePinFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObCreatePinFragment.kt:231)");
      };
      // AnimatedContent is keyed on the state's current value. Writing a new step into
      // currentViewIndexDelegate therefore starts a transition and composes
      // PinAnimatedContentLambda for the new step.
      AnimatedContentKt.AnimatedContent(currentViewIndexDelegate.value, null, PinAnimatedContentTransform.INSTANCE, null, null, null, ComposableLambdaKt.composableLambda(composer, -2026670068, true, PinAnimatedContentLambda(headerText, descText, contentPadding, keyIndex, digits, errorState, showPinKeyPad, fragment, currentViewIndexDelegate)), composer, 1573248, 0x3a);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      };
    };
  }
}
