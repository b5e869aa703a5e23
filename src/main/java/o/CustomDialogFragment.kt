/*
 * Builds one of four dialog kinds from navigation arguments and reports button or list choices
 * back to the destination underneath it. onCreateDialog switches on the sealed argument type,
 * configures a DialogBuilder through static helper calls, and returns that builder as the
 * fragment's Dialog. Handlers that report a choice write a NavCompCustomDialogFragmentResult under
 * the key "DIALOG_ACTION" into the previous back stack entry's saved state, then pop this dialog.
 * The fields dialogTag and cancelable are filled during onCreateDialog, and the handlers read
 * dialogTag later, so they rely on that method having run first. A nested Runnable forwards a
 * token callback and a value to a notify call.
 */
package o

import sg.zentanix.sp.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.firebase.database.connection.ConnectionAuthTokenProvider
import com.google.firebase.database.core.`Context$2`

import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

class CustomDialogFragment : BaseDialogFragment() {

    /**
     * Resolved lazily on first access, which happens inside onCreateDialog.
     */
    private val navArgs by navArgs<NavComponentCustomDialogFragmentArgs>()

    /**
     * Set from ownFragmentTag in every branch; the reporting handlers read it with !!, so the tag
     * has to be non-null whenever a reporting button or list item can be clicked.
     */
    private var dialogTag: String? = null
    /**
     * Defaults to true, but every branch overwrites it before it is passed to setCancelable at the
     * end of onCreateDialog.
     */
    private var cancelable: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder: DialogBuilder

        // The when binds the arguments to a smart-cast value so each branch reads its own
        // variant's properties; every branch assigns dialogBuilder exactly once, which lets the
        // final return use the val, and a new variant needs its own branch here.
        when (val compCustomDialogFragmentArguments = navArgs.args) {
            is NavComponentCustomDialogFragmentArguments.GenericDialog -> {
                dialogBuilder = DialogBuilder(requireContext())
                dialogTag = compCustomDialogFragmentArguments.ownFragmentTag
                cancelable = compCustomDialogFragmentArguments.cancelable

                dialogBuilder.apply {
                    // With autoDismiss off, closing is left to the handlers, each of which pops
                    // the back stack.
                    autoDismiss = false
                    DialogBuilder.setMessage(this, compCustomDialogFragmentArguments.contentText)
                    // The positive button writes no result, so the previous destination gets no
                    // DIALOG_ACTION entry from it; only the negative and neutral buttons report
                    // here.
                    DialogBuilder.setPositiveButton(this, compCustomDialogFragmentArguments.positiveText) { _ ->
                        findNavController().popBackStack()
                    }
                    // A null or blank negative label leaves the button out; when shown, it reports
                    // code 22 with this dialog's tag.
                    compCustomDialogFragmentArguments.negativeText?.let {
                        if (it.isBlank()) return@let
                        DialogBuilder.setNegativeButton(this, it) { _ ->
                            // Report the chosen action to the previous destination before closing
                            findNavController().previousBackStackEntry?.savedStateHandle
                                ?.set("DIALOG_ACTION", NavCompCustomDialogFragmentResult(dialogTag!!, 22))
                            findNavController().popBackStack()
                        }
                    }
                    // Same null-or-blank rule as the negative button; the neutral button reports
                    // code 99, and the label passed is neutralText, which equals it here.
                    compCustomDialogFragmentArguments.neutralText?.let {
                        if (it.isBlank()) return@let
                        DialogBuilder.setNeutralButton(this, compCustomDialogFragmentArguments.neutralText) { _ ->
                            findNavController().previousBackStackEntry?.savedStateHandle
                                ?.set("DIALOG_ACTION", NavCompCustomDialogFragmentResult(dialogTag!!, 99))
                            findNavController().popBackStack()
                        }
                    }
                    // Unlike the text options there is no blank check: any non-null prompt adds a
                    // checkbox, starting in the checkBoxInitialChecked state.
                    compCustomDialogFragmentArguments.checkBoxPrompt?.also {
                        DialogCheckBoxes.setCheckBox(
                            this,
                            it,
                            compCustomDialogFragmentArguments.checkBoxInitialChecked
                        ) { _ -> }
                    }

                    apply {
                        // These set the dialog's own flags; the fragment-level flag is applied
                        // after the when.
                        setCanceledOnTouchOutside(compCustomDialogFragmentArguments.cancelableOnOutsideTouch)
                        setCancelable(compCustomDialogFragmentArguments.cancelable)
                    }
                    compCustomDialogFragmentArguments.dialogTitle?.let {
                        if (it.isBlank()) return@let
                        DialogBuilder.setTitle(this, compCustomDialogFragmentArguments.dialogTitle)
                    }
                    // An icon is set only when dialogIconRes is non-null.
                    compCustomDialogFragmentArguments.dialogIconRes?.also {
                        DialogBuilder.setIcon(this, it, null, 2)
                    }
                }
            }
            is NavComponentCustomDialogFragmentArguments.CustomViewDialog -> {
                cancelable = compCustomDialogFragmentArguments.cancelable
                dialogBuilder = DialogBuilder(requireContext()).apply {
                    dialogTag = compCustomDialogFragmentArguments.ownFragmentTag

                    // Here the positive button does report, with code 33. The result is written
                    // before popBackStack because after the pop previousBackStackEntry would point
                    // one entry further back.
                    DialogBuilder.setPositiveButton(this, compCustomDialogFragmentArguments.positiveText) { _ ->
                        findNavController().previousBackStackEntry?.savedStateHandle
                            ?.set("DIALOG_ACTION", NavCompCustomDialogFragmentResult(dialogTag!!, 33))
                        findNavController().popBackStack()
                    }
                    // Reports 22, the same code as the generic dialog's negative button, so a
                    // receiver handling both must tell them apart by the tag.
                    compCustomDialogFragmentArguments.negativeText?.let {
                        if (it.isBlank()) return@let
                        DialogBuilder.setNegativeButton(this, it) { _ ->
                            findNavController().previousBackStackEntry?.savedStateHandle
                                ?.set("DIALOG_ACTION", NavCompCustomDialogFragmentResult(dialogTag!!, 22))
                            findNavController().popBackStack()
                        }
                    }
                    apply {
                        setCanceledOnTouchOutside(compCustomDialogFragmentArguments.cancelableOnOutsideTouch)
                        setCancelable(compCustomDialogFragmentArguments.cancelable)
                    }
                    compCustomDialogFragmentArguments.dialogTitle?.let {
                        if (it.isBlank()) return@let
                        DialogBuilder.setTitle(this, compCustomDialogFragmentArguments.dialogTitle)
                    }
                    compCustomDialogFragmentArguments.dialogIconRes?.also {
                        DialogBuilder.setIcon(this, it, null, 2)
                    }
                    // The custom content comes from layoutResId.
                    DialogViews.setView(
                        this,
                        compCustomDialogFragmentArguments.layoutResId,
                        null, true, true, true,
                        10
                    )
                }
            }
            is NavComponentCustomDialogFragmentArguments.ProgressDialog -> {
                dialogBuilder = DialogBuilder(requireContext())
                dialogTag = compCustomDialogFragmentArguments.ownFragmentTag
                cancelable = compCustomDialogFragmentArguments.cancelable

                dialogBuilder.apply {
                    autoDismiss = false
                    // The layout id is held in a variable named bundle, inflated without a parent
                    // through BindingInflater and cast to ProgressDialogBinding, so the layout
                    // must match that binding type or the cast throws.
                    val bundle =
                        R.layout.dialog_complaint_submitted
                    val binding = BindingInflater.inflate(
                        LayoutInflater.from(requireContext()), bundle, null, false
                    ) as ProgressDialogBinding
                    // Only the message text is filled from the arguments; the inflated root is
                    // then handed to setView.
                    binding.messageText.text = compCustomDialogFragmentArguments.contentText
                    DialogViews.setView(
                        this, null, binding.mRoot, false, true, true, 13
                    )
                    // The dialog's own flags are set off regardless of the arguments, and this
                    // branch adds no buttons, so nothing is reported to the previous destination
                    // from it.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    // Unlike the other branches, a blank but non-null title is still set.
                    compCustomDialogFragmentArguments.dialogTitle?.let {
                        DialogBuilder.setTitle(this, compCustomDialogFragmentArguments.dialogTitle)
                    }
                }
            }
            is NavComponentCustomDialogFragmentArguments.RadioButtonDialog -> {
                dialogBuilder = DialogBuilder(requireContext())
                dialogTag = compCustomDialogFragmentArguments.ownFragmentTag
                cancelable = compCustomDialogFragmentArguments.cancelable

                dialogBuilder.apply {
                    // autoDismiss is on for this list dialog, while the generic and progress
                    // variants turn it off.
                    autoDismiss = true
                    compCustomDialogFragmentArguments.dialogTitle?.let {
                        if (it.isBlank()) return@let
                        DialogBuilder.setTitle(this, compCustomDialogFragmentArguments.dialogTitle)
                    }
                    compCustomDialogFragmentArguments.dialogIconRes?.also {
                        DialogBuilder.setIcon(this, it, null, 2)
                    }
                    // Picking an item reports code 88 together with the picked index, then pops;
                    // for example, a callback index of 2 stores a result carrying dialogTag, 88
                    // and selectedIndex 2.
                    DialogLists.setItems(
                        this,
                        compCustomDialogFragmentArguments.stringArray,
                        compCustomDialogFragmentArguments.initialSelectedIndex
                    ) { _, index, _ ->
                        findNavController().previousBackStackEntry?.savedStateHandle
                            ?.set(
                                "DIALOG_ACTION",
                                NavCompCustomDialogFragmentResult(dialogTag!!, 88, selectedIndex = index)
                            )
                        findNavController().popBackStack()
                    }
                    // Cancel pops without writing a result, so the caller sees no DIALOG_ACTION
                    // for it.
                    DialogBuilder.setNegativeButton(this, compCustomDialogFragmentArguments.cancelText) { _ ->
                        findNavController().popBackStack()
                    }
                    setCanceledOnTouchOutside(compCustomDialogFragmentArguments.cancelableOnOutsideTouch)
                    setCancelable(compCustomDialogFragmentArguments.cancelable)
                }
            }
        }

        // DialogFragment applies its own cancelable flag to the dialog it shows, so this value
        // decides cancelability. Every branch sets the field from its arguments.
        setCancelable(cancelable)

        // The builder itself is returned as the Dialog, so DialogBuilder is a Dialog subtype.
        return dialogBuilder
    }

    /**
     * When run, passes its stored callback and value to `Context$2`.notify; the private
     * no-argument constructor creates one with both set to null.
     */
    class TokenCallbackRunnable(
        private var callback: ConnectionAuthTokenProvider.GetTokenCallback?,
        private var value: String?
    ) : Runnable {

        private constructor() : this(null, null)

        override fun run() {
            `Context$2`.notify(callback, value)
        }
    }
}
