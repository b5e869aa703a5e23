package common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The app's alert dialog: a title, an optional icon, a message, up to two buttons and an optional
 * check box, shown under a tag. A button press goes to the host as an action code (the
 * DialogInterface button) with this dialog and its tag: to the parent fragment where it listens,
 * else to the activity (which may hand it on to its current fragment).
 */
open class ActionDialog : DialogFragment() {

    /** Takes the dialogs' button presses; true when the press was handled. */
    interface OnActionListener {
        fun onAction(actionCode: Int, dialog: ActionDialog?, tag: String?): Boolean
    }

    /** Where the button presses go: set when the dialog is attached. */
    var listener: OnActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? OnActionListener ?: context as? OnActionListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val message = args.getString(MESSAGE)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(if (args.getBoolean(HTML) && message != null) Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) else message)
        if (args.containsKey(ICON)) builder.setIcon(args.getInt(ICON))
        args.getString(POSITIVE)?.let { builder.setPositiveButton(it, null) }
        args.getString(NEGATIVE)?.let { builder.setNegativeButton(it, null) }
        args.getString(CHECKBOX)?.let { prompt ->
            builder.setView(CheckBox(requireContext()).apply {
                id = android.R.id.checkbox
                text = prompt
                isChecked = savedInstanceState?.getBoolean(CHECKED) ?: args.getBoolean(CHECKED)
            })
        }
        isCancelable = args.getBoolean(CANCELABLE)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(args.getBoolean(CANCELED_ON_TOUCH_OUTSIDE))
        // The buttons' own listeners are set once shown, so a press reaches the host before
        // (and, where dismissOnAction is off, without) the dialog closing.
        dialog.setOnShowListener {
            for (button in intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
                dialog.getButton(button)?.setOnClickListener { onButton(button) }
            }
        }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (dialog?.findViewById<CheckBox>(android.R.id.checkbox))?.let { outState.putBoolean(CHECKED, it.isChecked) }
    }

    private fun onButton(actionCode: Int) {
        listener?.onAction(actionCode, this, tag)
        if (requireArguments().getBoolean(DISMISS_ON_ACTION) && isAdded) dismissAllowingStateLoss()
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val ICON = "ICON"
        private const val MESSAGE = "MESSAGE"
        private const val POSITIVE = "POSITIVE_TEXT"
        private const val NEGATIVE = "NEGATIVE_TEXT"
        private const val CHECKBOX = "CHECKBOX_TEXT"
        private const val CHECKED = "CHECKBOX_CHECKED"
        private const val CANCELABLE = "CANCELABLE"
        private const val CANCELED_ON_TOUCH_OUTSIDE = "CANCELED_ON_TOUCH_OUTSIDE"
        private const val DISMISS_ON_ACTION = "DISMISS_ON_ACTION"
        private const val HTML = "HTML"

        /**
         * Shows the dialog under [tag] unless one with that tag is already shown; a null
         * negative label shows the positive button only.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            tag: String,
            title: String?,
            icon: Int?,
            message: String?,
            positive: String?,
            negative: String?,
            cancelable: Boolean,
            canceledOnTouchOutside: Boolean,
            dismissOnAction: Boolean,
            html: Boolean,
            checkBoxPrompt: String? = null,
            checked: Boolean = false
        ): ActionDialog? {
            if (fragmentManager.findFragmentByTag(tag) != null || fragmentManager.isStateSaved) return null
            val dialog = ActionDialog()
            dialog.arguments = Bundle().apply {
                putString(TITLE, title)
                icon?.let { putInt(ICON, it) }
                putString(MESSAGE, message)
                putString(POSITIVE, positive)
                putString(NEGATIVE, negative)
                putString(CHECKBOX, checkBoxPrompt)
                putBoolean(CHECKED, checked)
                putBoolean(CANCELABLE, cancelable)
                putBoolean(CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside)
                putBoolean(DISMISS_ON_ACTION, dismissOnAction)
                putBoolean(HTML, html)
            }
            dialog.show(fragmentManager, tag)
            return dialog
        }
    }
}
