package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Sets no semantics, so the node it is applied to is left without any.
@Suppress("UNUSED_EXPRESSION", "DEBUG_OBJECT_NODE_COMPRESSION", "ObjectPropertyName", "UNCHECKED_CAST", "SMARTCAST_IMPOSSIBLE", "NAME_SHADOWING", "FunctionName", "CascadeIf", "UnusedDataClassCopyResult", "UnsafeCallOnNullableType")
internal object ClearAndSetSemanticsNoop : Function1<SemanticsPropertyReceiver, Unit> {
  /**
   * The empty body is the whole behaviour. A single stateless instance is shared by every caller.
   */
  override fun invoke(it: SemanticsPropertyReceiver): Unit {
  }
}
