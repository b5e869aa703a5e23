/*
 * Callback with no arguments that redraws the holder by passing the stored card to the static
 * bindCard helper, and returns Unit.
 */
package app

import kotlin.jvm.internal.Lambda
import sg.zentanix.core.model.MyInfoPhotoCard

internal class CancelCardAction(private val viewHolder: PhotoCardAdapter.CardViewHolder, private val card: MyInfoPhotoCard) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        PhotoCardAdapter.CardViewHolder.bindCard(viewHolder, card)

        return Unit
    }
}
