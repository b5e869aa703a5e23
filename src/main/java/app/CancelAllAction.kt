/*
 * Callback with no arguments that rebinds the stored card to its view holder through the static
 * bindCard helper, then returns Unit.
 */
package app

import kotlin.jvm.internal.Lambda
import sg.zentanix.core.model.MyInfoPhotoCard

internal class CancelAllAction(private val viewHolder: PhotoCardAdapter.CardViewHolder, private val card: MyInfoPhotoCard) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        PhotoCardAdapter.CardViewHolder.bindCard(viewHolder, card)

        return Unit
    }
}
