/*
 * Callback that casts its argument to a nullable Drawable and sets it as the background of the
 * holder's card container, so null clears the background.
 */
package app

import kotlin.jvm.internal.Lambda
import android.graphics.drawable.Drawable

internal class SetBackgroundAction(private val viewHolder: PhotoCardAdapter.CardViewHolder) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        val drawable = p1 as Drawable?
        viewHolder.binding.cardContainer.background = drawable

        return Unit
    }
}
