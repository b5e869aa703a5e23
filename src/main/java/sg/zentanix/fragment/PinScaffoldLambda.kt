/*
 * Builds the PIN screen's scaffold. It reads the debouncer from the fragment and remembers two
 * states: a background color starting as transparent, and a back-icon flag derived from the
 * current step. It passes both to BasicScreenScaffold with a back-click handler and uses
 * PinContentLambda as the body. The scaffold, its back handler and the content all receive the
 * same shared state objects, so a step change written by any handler reaches the back icon, the
 * animated content and digit entry together.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.ScaffoldsKt
import sg.zentanix.core.ui.components.screens.PinScreenErrorState

internal class PinScaffoldLambda(val fragment: ObCreatePinFragment, val currentViewIndexDelegate: MutableState<ObCreatePinFragment.CreatePinUiStates>, val showPinKeyPad: MutableState<Boolean>, val errorState: PinScreenErrorState, val digits: SnapshotStateList<String>, val keyIndex: MutableIntState, val headerText: Ref.ObjectRef<String>, val descText: Ref.ObjectRef<String?>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    // The body runs unless changed and 11 equals 2 while the composer allows skipping; in that
    // case it jumps to the group end instead.
    if ((changed and 11) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1286640714, changed, -1, "sg.zentanix.fragment.ObCreatePinFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObCreatePinFragment.kt:220)");
      };
      val debouncer: DebouncedClickCallback = fragment.getDebouncer();
      composer.startReplaceableGroup(-1160511566);
      var backgroundColorValue: Any? = composer.rememberedValue();
      // The color state is created only on first composition. Later passes reuse the same state
      // object, so any value set on it afterwards survives recomposition.
      if (backgroundColorValue == Composer.Companion.getEmpty()) {
        backgroundColorValue = SnapshotStateKt.mutableStateOf(Color.box_impl(Color.Companion.getTransparent_0d7_KjU()), SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(backgroundColorValue);
      };
      val animatedBackgroundColor = backgroundColorValue as MutableState<Color>;
      composer.endReplaceableGroup();
      val currentViewIndex: ObCreatePinFragment.CreatePinUiStates = currentViewIndexDelegate.value;
      // The back icon is shown only while confirming the PIN.
      composer.startReplaceableGroup(-1160511466);
      // The flag is recreated whenever the step changes. For example, CREATE_PIN_ENTRY_VIEW yields
      // false and CONFIRM_PIN_ENTRY_VIEW yields true, and comparing enum constants with ===
      // matches equality.
      val viewIndexChanged: Boolean = composer.changed(currentViewIndex);
      var backIconValue: Any? = composer.rememberedValue();
      if (viewIndexChanged || backIconValue == Composer.Companion.getEmpty()) {
        backIconValue = SnapshotStateKt.mutableStateOf(currentViewIndexDelegate.value === ObCreatePinFragment.CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(backIconValue);
      };
      val shouldDisplayBackClickIcon = backIconValue as MutableState<Boolean>;
      composer.endReplaceableGroup();
      // ScaffoldBackClickHandler is rebuilt on each recomposition. It holds the keypad flag, error
      // state, digits, key index, step state and fragment, so a back press has access to all the
      // shared PIN state.
      ScaffoldsKt.BasicScreenScaffold_v0gs3IQ(null, false, false, false, debouncer, animatedBackgroundColor, null, false, null, false, 0.0F, 0, shouldDisplayBackClickIcon, null, ScaffoldBackClickHandler(showPinKeyPad, errorState, fragment, digits, keyIndex, currentViewIndexDelegate), 0, null, null, false, null, null, null, null, null, false, null, false, 0.0F, 0, null, null, null, 0, null, null, null, null, null, null, false, null, null, null, null, null, null, 0, false, ComposableLambdaKt.composableLambda(composer, 1752195126, true, PinContentLambda(currentViewIndexDelegate, headerText, descText, keyIndex, digits, errorState, showPinKeyPad, fragment)), composer, DebouncedClickCallback.`$stable` shl 12 or 0x30030000, 0, 0, 0, 100663296, 2147462607, 131071);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      };
    } else {
      composer.skipToGroupEnd();
    };
  }
}
