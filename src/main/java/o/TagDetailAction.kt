/*
 * Passes a view to the adapter's listener only when its tag holds a card detail, changing nothing.
 */
package o

import kotlin.jvm.internal.Lambda
import android.view.View
import sg.zentanix.core.model.MyInfoCardDetail

/**
 * tag 为 MyInfoCardDetail 时通知监听器
 */
internal class TagDetailAction(private val size: MyInfoCardAdapter) : Lambda<Any>(1), (Any) -> Any {

	override fun invoke(obj: Any): Any {
		// A non-View argument makes this cast throw.
		val	view = obj as View
		val	detail = view.getTag() as? MyInfoCardDetail

		if (detail != null) {
			MyInfoCardAdapter.listenerOf(size).onDetailViewChanged(view)
		}
		return Unit
	}
}
