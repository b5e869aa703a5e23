/*
 * Toggles the expand flag of the detail held in a view's tag, then reports that view to the
 * adapter's listener.
 */
package o

import kotlin.jvm.internal.Lambda
import android.view.View
import sg.zentanix.core.model.MyInfoCardDetail

/**
 * 展开/收起 MyInfoCardDetail 的 action
 */
internal class ExpandToggleAction(private val size: MyInfoCardAdapter) : Lambda<Any>(1), (Any) -> Any {

	override fun invoke(obj: Any): Any {
		val	view = obj as View
		// Any other tag, or none, gives null and the call does nothing.
		val	detail = view.getTag() as? MyInfoCardDetail

		if (detail != null) {
			detail.expand = !(detail.expand)
			MyInfoCardAdapter.listenerOf(size).onDetailViewChanged(view)
		}
		return Unit
	}
}
