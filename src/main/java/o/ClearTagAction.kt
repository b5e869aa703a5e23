/*
 * Ignores both callback arguments, tags the holder's detail_tv with the card detail, then notifies
 * the adapter's listener, so the view already carries that detail when reported.
 */
package o

import kotlin.jvm.internal.Lambda
import sg.zentanix.core.model.MyInfoCardDetail

internal class ClearTagAction(private val helper: DetailViewHolder,
	private val detail: MyInfoCardDetail,
	private val size: MyInfoCardAdapter) : Lambda<Any>(2), (Any, Any) -> Any {

	override fun invoke(parameter1: Any, parameter2: Any): Any {
		// set MyInfoCardDetail as the view's tag
		this.helper.detail_tv.setTag(detail)
		MyInfoCardAdapter.listenerOf(size).onDetailViewChanged(this.helper.detail_tv)
		return Unit
	}
}
