/*
 * When invoked, it forwards the captured keypad state and fragment, just as
 * AuthenticationPinHandleBackPressAction does. As a FunctionReferenceImpl with arity zero, it also
 * exposes the name handleBackPress and its JVM signature string.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Function reference to handleBackPress, bound to the keypad state and the fragment.
 */
internal class HandleBackPressReference(
    private val showPinKeyPad: MutableState<Boolean>,
    private val fragment: AuthenticationPinFragment,
) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "handleBackPress", "invoke\$handleBackPress(Landroidx/compose/runtime/MutableState;Lsg/zentanix/fragment/AuthenticationPinFragment;)V", 0),
    () -> Unit {
    override fun invoke() = handleBackPress(showPinKeyPad, fragment)
}
