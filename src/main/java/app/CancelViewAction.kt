/*
 * Click callback that casts its argument to View and forwards the click to the adapter's card
 * click listener, but only for three accepted view ids.
 */
package app

import kotlin.jvm.internal.Lambda
import android.view.View
import sg.zentanix.sp.R

internal class CancelViewAction(private val adapter: PhotoCardAdapter) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        val view = p1 as View
        val mId = view.id
        // A view with any other id returns early, and a null listener also drops the click.
        if (mId != 2131362200 && mId != R.id.ivBarcodeIcon && mId != R.id.ivQrCodeIcon) {
            return Unit
        }

        val cancelListener = adapter.cardClickListener
        if (cancelListener != null) {
            cancelListener.onCardClick(view)
        }

        return Unit
    }
}
