package app

import android.graphics.drawable.Drawable

internal class SetBackgroundAction(private val viewHolder: PhotoCardAdapter.CardViewHolder) : LambdaBase(1), Callback1 {

    override fun invoke(p1: Any?): Any {
        // A null argument is accepted and clears the container background.
        val drawable = p1 as Drawable?
        viewHolder.binding.cardContainer.background = drawable

        return VoidResult.INSTANCE
    }
}
