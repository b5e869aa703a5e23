/*
 * Shows a non-cancelable dialog with an HTML message linking to the privacy policy and terms of
 * use, plus one positive button. The host passed to onAttach must implement
 * ActionDialog.OnActionListener and becomes the listener. Each event is reported through onAction
 * with a code and this fragment's tag: 1 and 2 for the two links, and 3 or 4 from the button and
 * from the dismiss and cancel callbacks. Callers go through show, which stores the button label in
 * the arguments that onCreateDialog reads.
 */
package app

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import common.ActionDialog
import sg.zentanix.sp.R

class TermsDialogFragment : ActionDialog() {

    companion object {
        /**
         * Returns the fragment after showing it; a null positiveText makes the button fall back to
         * the dialog_btn_ok string.
         */
        fun show(
            fragmentManager: FragmentManager,
            tag: String?,
            positiveText: String?
        ): ActionDialog {
            val fragment = TermsDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("POSITIVE_TEXT", positiveText)
            }
            fragment.show(
                fragmentManager,
                tag
            )
            return fragment
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val positiveText: String
        val arguments: Bundle? = this.arguments
        val argumentText: String? = if (arguments != null) arguments.getString("POSITIVE_TEXT") else null
        // Missing arguments and a missing key both end here and give the default label.
        if (argumentText == null) {
            positiveText = getString(R.string.dialog_btn_ok)
        } else {
            positiveText = argumentText
        }
        val binding: TermsDialogBinding =
            TermsDialogBinding.inflate(requireActivity().layoutInflater, null, false)
        val html = getString(R.string.msg_terms_and_privacy_html)
        val msgLinkPrivacyPolicy = getString(R.string.msg_link_privacy_policy)
        val msgLinkTermsOfUse = getString(R.string.msg_link_terms_of_use)
        binding.messageText.setHtml(html)
        // Reports which of the two links in the message was clicked.
        binding.messageText.setOnClickATagListener { _, _, href ->
            if (href == msgLinkPrivacyPolicy) {
                this@TermsDialogFragment.listener?.onAction(1, this@TermsDialogFragment, this@TermsDialogFragment.tag)
            } else if (href == msgLinkTermsOfUse) {
                this@TermsDialogFragment.listener?.onAction(2, this@TermsDialogFragment, this@TermsDialogFragment.tag)
            }
            // Returns true for every href, so a link matching neither string is still handled but
            // reports nothing.
            true
        }
        val dialog = MaterialDialog(requireActivity())
        dialog.positiveButton(text = positiveText) {
            val fragment = this@TermsDialogFragment
            val listener = fragment.listener
            if (listener != null) {
                listener.onAction(3, fragment, this@TermsDialogFragment.tag)
            }
            // Clearing the listener after reporting 3 means the dismiss handlers that follow the
            // button press find no listener and report nothing more.
            this@TermsDialogFragment.listener = null
        }
        dialog.onDismiss {
            val listener = this@TermsDialogFragment.listener
            if (listener != null) {
                listener.onAction(4, this@TermsDialogFragment, this@TermsDialogFragment.tag)
            }
        }
        dialog.onCancel {
            val fragment = this@TermsDialogFragment
            val listener = fragment.listener
            if (listener != null) {
                listener.onAction(3, fragment, this@TermsDialogFragment.tag)
            }
        }
        dialog.customView(
            null,
            binding.root,
            false,
            false,
            false
        )
        // With both flags false, neither a back press nor a touch outside cancels the dialog
        // itself.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onAttach(context: Context) {
        // A context that does not implement the listener interface stops the attach with an
        // exception before super.onAttach runs.
        if (context is ActionDialog.OnActionListener) {
            this.listener = context
            super.onAttach(context)
            return
        }
        throw IllegalStateException(
            "Activity must implement " + ActionDialog.OnActionListener::class.java.simpleName as String
        )
    }

    /**
     * Reports 3 here, while the dialog's own onDismiss callback above reports 4; neither reports
     * once the positive button has cleared the listener.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        val listener = this.listener
        if (listener != null) {
            listener.onAction(3, this, tag)
        }
        super.onDismiss(dialogInterface)
    }

    /**
     * Reports 4, the reverse of the dialog's onCancel callback above, which reports 3.
     */
    override fun onCancel(dialogInterface: DialogInterface) {
        val listener = this.listener
        if (listener != null) {
            listener.onAction(4, this, tag)
        }
        super.onCancel(dialogInterface)
    }
}
