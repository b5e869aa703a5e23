/*
 * Callback that takes a nullable Drawable and shows it in the holder's photo image view; passing
 * null clears the image shown there.
 */
package app

import kotlin.jvm.internal.Lambda
import android.graphics.drawable.Drawable

internal class SetImageAction(private val viewHolder: PhotoCardAdapter.CardViewHolder) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        val drawable = p1 as Drawable?

        viewHolder.binding.photoImage.setImageDrawable(drawable)

        return Unit
    }
}
