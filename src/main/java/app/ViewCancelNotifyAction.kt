/*
 * Click callback that passes the clicked view to the adapter's card click listener, only when the
 * view has one fixed numeric id.
 */
package app

import kotlin.jvm.internal.Lambda
import android.view.View

internal class ViewCancelNotifyAction(private val holder: PhotoCardAdapter) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        // A view with any other id is ignored, and the cast throws if the argument is not a View.
        if ((p1 as View).id != 2131362200)
            return Unit

        val cancelNotifyListener = holder.cardClickListener
        if (cancelNotifyListener != null) {
            cancelNotifyListener.onCardClick(p1)
        }

        return Unit
    }
}
