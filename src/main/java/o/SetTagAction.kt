package o

import kotlin.jvm.internal.Lambda
import sg.zentanix.core.model.MyInfoCardDetail

/**
 * 设置 clear 按钮的 tag 为 MyInfoCardDetail, 然后通知监听器
 */
internal class SetTagAction(private val helper: DetailViewHolder,
	private val detail: MyInfoCardDetail,
	private val size: MyInfoCardAdapter) : Lambda<Any>(2), (Any, Any) -> Any {

	override fun invoke(parameter1: Any, parameter2: Any): Any {
		// set MyInfoCardDetail as clear_btn tag
		helper.clear_btn.setTag(detail)
		// The tag is set first so the listener can read the detail back from clear_btn.
		MyInfoCardAdapter.listenerOf(size).onDetailViewChanged(helper.clear_btn)
		return Unit
	}
}
