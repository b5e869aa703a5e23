package app

import sg.zentanix.core.model.MyInfoPhotoCard

/**
 * Zero-argument callback that rebinds its captured card onto the holder.
 */
internal class CancelAllAction(private val viewHolder: PhotoCardAdapter.CardViewHolder, private val card: MyInfoPhotoCard) : LambdaBase(0), Callback0 {

    override fun invoke(): Any {
        PhotoCardAdapter.CardViewHolder.bindCard(viewHolder, card)

        return VoidResult.INSTANCE
    }
}
