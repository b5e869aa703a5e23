/*
 * Handles a click on a view, and acts only when the clicked view is the toolbar options item: it
 * flips the detail text between single-line and multi-line display. The title's current text is
 * compared with one string resource to choose the direction, and the title is then set to the
 * other label. Every read of request.extension is checked, and a null one ends in
 * NullPointerException.
 */
package o



import kotlin.jvm.internal.Lambda
import sg.zentanix.sp.R
import android.view.View

/**
 * An argument that is not a View fails the cast with ClassCastException.
 */
internal class CancelAllViewBinder(private val request: UserProfileChangeRequest) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if ((p1 as View).id == R.id.toolbar_options) {
            val extension = request.extension ?: throw NullPointerException()
            // Swaps the title between its two labels and toggles the detail view's single-line mode
            if (extension.titleView.text == request.getString(2131952267)) {
                var extension2 = request.extension
                if (extension2 != null) {
                    extension2.detailView.isSingleLine = false
                    extension2 = request.extension
                    if (extension2 != null) {
                        extension2.titleView.text =
                            request.getString(2131952266)
                    } else {
                        throw NullPointerException()
                    }
                } else {
                    throw NullPointerException()
                }
            } else {
                var extension3 = request.extension
                if (extension3 != null) {
                    extension3.detailView.isSingleLine = true
                    extension3 = request.extension
                    if (extension3 != null) {
                        extension3.titleView.text =
                            request.getString(2131952267)
                    } else {
                        throw NullPointerException()
                    }
                } else {
                    throw NullPointerException()
                }
            }
        }
        // Unit is returned for every view id, so clicks on other views change nothing.
        return Unit
    }
}
