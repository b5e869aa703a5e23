package common

import android.app.Dialog
import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView

/**
 * Builds a screen's material dialog step by step: its buttons with their actions, a view of its
 * own, and whether back or an outside touch cancel it. [build] gives the dialog.
 */
class DialogBuilder(context: Context) {
    internal val dialog = MaterialDialog(context)

    fun setPositiveButton(text: String? = null, action: () -> Unit) {
        dialog.positiveButton(text = text) { action() }
    }

    fun setCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    fun setCancelableOnOutsideTouch(cancelable: Boolean) {
        dialog.setCanceledOnTouchOutside(cancelable)
    }

    fun build(): Dialog = dialog
}

/** A negative button (the dialog's own label when [text] is null) that runs [action]. */
fun DialogBuilder.setNegativeButton(text: String? = null, action: () -> Unit) {
    dialog.negativeButton(text = text ?: dialog.context.getString(android.R.string.cancel)) { action() }
}

/** Runs [action] when the dialog is cancelled (back, or a touch outside where allowed). */
fun DialogBuilder.setCancelButton(action: () -> Unit) {
    dialog.onCancel { action() }
}

/** Shows [customView] as the dialog's body, in a scroll view when [scrollable]. */
fun DialogBuilder.setCustomView(customView: View, scrollable: Boolean) {
    dialog.customView(view = customView, scrollable = scrollable)
}
