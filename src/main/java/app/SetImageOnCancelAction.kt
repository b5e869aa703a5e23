package app

import android.graphics.drawable.Drawable

internal class SetImageOnCancelAction(private val viewHolder: PhotoCardAdapter.CardViewHolder) : LambdaBase(1), Callback1 {

    override fun invoke(p1: Any?): Any {
        // Null is accepted here and clears the card image.
        val drawable = p1 as Drawable?
        viewHolder.binding.cardImage.setImageDrawable(drawable)

        return VoidResult.INSTANCE
    }
}
