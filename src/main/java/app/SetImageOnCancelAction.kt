/*
 * Callback that takes a nullable Drawable and puts it into the holder's card image view; passing
 * null leaves that view with no image.
 */
package app

import kotlin.jvm.internal.Lambda
import android.graphics.drawable.Drawable

internal class SetImageOnCancelAction(private val viewHolder: PhotoCardAdapter.CardViewHolder) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        val drawable = p1 as Drawable?
        viewHolder.binding.cardImage.setImageDrawable(drawable)

        return Unit
    }
}
