/*
 * Supplies a semantics block that sets the node's content description to the contentDescription
 * string, resolved through the fragment's configContext each time the block runs.
 */
package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import sg.zentanix.sp.R

@Suppress("UNUSED_EXPRESSION", "DEBUG_OBJECT_NODE_COMPRESSION", "ObjectPropertyName", "UNCHECKED_CAST", "NAME_SHADOWING", "FunctionName", "CascadeIf", "UnusedDataClassCopyResult", "UnsafeCallOnNullableType")
internal class ContactUsSemanticsContent(
  private val fragment: ContactUsFragment,
) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(it: SemanticsPropertyReceiver) {
    it.contentDescription = fragment.configContext.getString(R.string.contentDescription)
  }
}
