package app

import sg.zentanix.core.model.MyInfoPhotoCard

/**
 * Rebinds the captured card onto the holder when invoked without arguments.
 */
internal class CancelCardAction(private val viewHolder: PhotoCardAdapter.CardViewHolder, private val card: MyInfoPhotoCard) : LambdaBase(0), Callback0 {

    override fun invoke(): Any {
        PhotoCardAdapter.CardViewHolder.bindCard(viewHolder, card)

        return VoidResult.INSTANCE
    }
}
