/*
 * Renders the body of one PIN step inside the animated transition. The step it is handed picks the
 * header and description strings, which it writes into shared Ref holders. It also converts the
 * bottom safe-drawing inset to dp. It then passes these texts and the inset, along with the shared
 * digits, key index, error state and keypad flag, to PinEntryScreen. Handler objects built here
 * route touches, back presses, error resets, keypad visibility and digit entry back to the
 * fragment and the shared state.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Density
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import sg.zentanix.core.ui.components.screens.PinEntryScreenKt
import sg.zentanix.core.ui.components.screens.PinScreenErrorState

internal class PinAnimatedContentLambda(val headerText: Ref.ObjectRef<String>, val descText: Ref.ObjectRef<String?>, val contentPadding: PaddingValues, val keyIndex: MutableIntState, val digits: SnapshotStateList<String>, val errorState: PinScreenErrorState, val showPinKeyPad: MutableState<Boolean>, val fragment: ObCreatePinFragment, val currentViewIndexDelegate: MutableState<ObCreatePinFragment.CreatePinUiStates>) : Lambda<Unit>(4), Function4<AnimatedContentScope, ObCreatePinFragment.CreatePinUiStates, Composer, Int, Unit> {
  override fun invoke(animatedContentScope: AnimatedContentScope, createPinUiState: ObCreatePinFragment.CreatePinUiStates, composer: Composer, changed: Int) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-2026670068, changed, -1, "sg.zentanix.fragment.ObCreatePinFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObCreatePinFragment.kt:254)")
    }

    // The step comes from AnimatedContent's target argument rather than currentViewIndexDelegate,
    // so outgoing and incoming content each choose their own texts during a transition.
    when (createPinUiState) {
      ObCreatePinFragment.CreatePinUiStates.CREATE_PIN_ENTRY_VIEW -> {
        composer.startReplaceableGroup(-51271171);
        headerText.element = StringResources_androidKt.stringResource(R.string.createPinHeader, composer, 0);
        descText.element = StringResources_androidKt.stringResource(R.string.createPinDescription, composer, 0);
        composer.endReplaceableGroup();
      }
      ObCreatePinFragment.CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW -> {
        composer.startReplaceableGroup(-51270859);
        headerText.element = StringResources_androidKt.stringResource(R.string.confirmPinHeader, composer, 0);
        // Confirmation has no description, so null clears any text left in the shared Ref by the
        // create step.
        descText.element = null;
        composer.endReplaceableGroup();
      }
      else -> {
        // Any other step writes nothing, and the header and description keep whatever an earlier
        // composition left in the Refs.
        composer.startReplaceableGroup(-51270636);
        composer.endReplaceableGroup();
      }
    };
    // Bottom safe-drawing inset, converted from pixels to dp.
    composer.startReplaceableGroup(-51270583);
    val localDensity: CompositionLocal<Density> = CompositionLocalsKt.getLocalDensity();
    ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp");
    val density: Density = composer.consume(localDensity);
    ComposerKt.sourceInformationMarkerEnd(composer);
    val value: WindowInsets = WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 8);
    val px: Int = value.getBottom(density);
    // Example: a 48 px bottom inset at density 2.0 becomes 24 dp, which is passed on as the bottom
    // padding.
    val bottomInsetPadding: Float = density.toDp_u2uoSUM(px);
    composer.endReplaceableGroup();
    // These values are read right after the when block, so each content instance gets the texts it
    // just wrote, even though the Refs are shared.
    val header: String = headerText.element;
    val description: String? = descText.element;
    val topPadding: Float = contentPadding.calculateTopPadding_D9Ej5fM();
    val surfaceColor: Long = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.`$stable`).getSurface_0d7_KjU();
    val pinEntryLabel: String = StringResources_androidKt.stringResource(R.string.pinEntryLabel, composer, 0);
    // These three handlers are rebuilt on every recomposition, unlike the keypad handler below,
    // which is remembered.
    val touchHandler = PinTouchHandler(fragment);
    val backHandler = PinBackHandler(fragment);
    val errorResetHandler = PinErrorResetHandler(errorState, showPinKeyPad);
    composer.startReplaceableGroup(-51268591);
    // The keypad handler is rebuilt only when composer.changed reports a different showPinKeyPad
    // argument or when nothing has been remembered yet.
    val keyPadChanged: Boolean = composer.changed(showPinKeyPad);
    var keyPadValue: Any? = composer.rememberedValue();
    if (keyPadChanged || keyPadValue == Composer.Companion.getEmpty()) {
      keyPadValue = ShowPinKeyPadHandler(showPinKeyPad);
      composer.updateRememberedValue(keyPadValue);
    };
    val keyPadHandler = keyPadValue as ShowPinKeyPadHandler;
    composer.endReplaceableGroup();
    // PinDigitHandler receives the step on screen, the fragment and every shared state, including
    // the step state itself. This lets entry handling depend on the current step.
    PinEntryScreenKt.PinEntryScreen_NY7Q1_Y(null, touchHandler, backHandler, keyIndex, digits, false, false, header, errorState, false, null, description, null, null, 0, showPinKeyPad, false, topPadding, bottomInsetPadding, surfaceColor, null, null, errorResetHandler, keyPadHandler, null, pinEntryLabel, null, PinErrorStateHandler(errorState), null, PinDigitHandler(createPinUiState, fragment, showPinKeyPad, digits, keyIndex, errorState, currentViewIndexDelegate), composer, PinScreenErrorState.`$stable` shl 24, 0, 0, 355563105);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }
}
