/*
 * Shows a non-cancelable message dialog whose single button reports a request code back to the
 * hosting activity. onAttach must run first: it rejects any host that is not a
 * MultiFactorAssertion.cancel and stores it in cancelAll, which both the button handler and the
 * static helper read. The nested ParsedNumber splits a numeric literal into digits and radix by
 * its prefix.
 */
package o

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding

class GithubAuthProvider : BaseDialogFragment() {

    companion object {
        // Notifies the listener with request code 0 when both tags match.
        @JvmStatic
        fun cancelAll(tag: String?, provider: GithubAuthProvider, expectedTag: String?): Boolean {
            // Two null tags count as a match; a null expected tag with a non-null tag, or
            // differing strings, returns false without notifying.
            if (if (expectedTag != null) !expectedTag.equals(tag) else tag != null) {
                return false
            }
            provider.cancelAll?.cancel(0, provider, provider.tag)
            return true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val positiveText = arguments?.getString("POSITIVE_TEXT") ?: getString(2131951677)
        val inflated: ViewDataBinding = JobIntentService.cancel(requireActivity().layoutInflater, 2131558553, null, false)
        val binding = inflated as MessageDialogBinding
        val title = getString(2131951888)
        val message = getString(2131951887)
        val linkText = getString(2131952080)
        binding.cancelAll.text = title
        binding.notify.text = message
        binding.notify.setOnClickATagListener(LinkClickListener(linkText, this))
        // Combined with the dialog flags below, back presses and outside taps cannot dismiss the
        // dialog.
        setCancelable(false)
        val goToSettings = arguments?.getBoolean("GO_TO_SETTINGS")?.let { it == true } ?: false
        // A missing bundle or flag reads as false, so the button reports 1 unless GO_TO_SETTINGS
        // is true, giving 2.
        val priority = if (goToSettings) 2 else 1

        val dialog = DialogBuilder(requireActivity())
        // Reports the request code once, then drops the listener.
        DialogBuilder.setMessage(dialog, positiveText) {
            cancelAll?.cancel(priority, this@GithubAuthProvider, this@GithubAuthProvider.tag)
            cancelAll = null
        }
        DialogViewExtensions.attachView(dialog, null, binding.mRoot, false, false, false, 57)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onAttach(context: Context) {
        // Storing the listener before super.onAttach makes it available by the time onCreateDialog
        // runs.
        if (context !is MultiFactorAssertion.cancel) {
            throw IllegalStateException("Activity must implement " + MultiFactorAssertion.cancel::class.java.simpleName)
        }
        cancelAll = context
        super.onAttach(context)
    }

    // Splits a numeric literal into its digits and radix.
    class ParsedNumber {
        @JvmField
        var value: String? = null

        @JvmField
        var radix: Int = 0

        private constructor()

        private constructor(value: String, radix: Int) {
            this.value = value
            this.radix = radix
        }

        companion object {
            @JvmStatic
            fun annotate(text: String): ParsedNumber {
                if (text.isEmpty()) {
                    throw NumberFormatException("empty string")
                }
                var value = text
                // Prefixes are checked in order: "0x1F" gives ("1F", 16), "#ff" gives ("ff", 16),
                // "017" gives ("17", 8), and a lone "0" stays base 10.
                var base: Int = 16
                when {
                    text.startsWith("0x") || text.startsWith("0X") -> {
                        base = 16
                        value = text.substring(2)
                    }

                    text[0] == '#' -> {
                        base = 16
                        value = text.substring(1)
                    }

                    text[0] == '0' && text.length > 1 -> {
                        base = 8
                        value = text.substring(1)
                    }

                    else -> {
                        base = 10
                    }
                }
                return ParsedNumber(value, base)
            }
        }
    }
}
