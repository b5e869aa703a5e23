package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.NdiApplication
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.afollestad.materialdialogs.checkbox.isCheckPromptChecked
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import common.CustomTabActivityHelper
import common.HyperlinkHandler
import resources.ResourceIds
import sg.zentanix.model.DialogType
import sg.zentanix.model.NavCompCustomDialogFragmentResult
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

/**
 * Class that handles the creation of Alert Dialogs. The Alert Dialogs creation is done based on nullable arguments passed in.
 * Click Listeners for the [NavCompCustomDialogFragment] are sent back to the calling fragment. To identify which button was clicked, the respective Type is sent back, which can be checked
 * to make sure the correct action is performed.
 * If [negativeText] or [neutralText] is set and not blank, the respective button is added next to the positive one.
 * If [checkBoxPrompt] is set, a checkbox will appear. When the positive button is clicked, the information if the checkbox was checked will also be sent
 * back to the calling class.
 * Positive Button results to 33
 * Negative Button results to 22
 * Neutral Button results to 99
 * Radio selection results to 88
 */
internal class NavCompCustomDialogFragment : DialogFragment(), CustomTabActivityHelper.BrowserCallbacks {

    internal lateinit var ownFragmentTag: String
    private var canBeCancelled = true

    private val argBundle: NavCompCustomDialogFragmentArgs by navArgs()
    private val customTabActivityHelper by lazy { CustomTabActivityHelper() }

    /**
     * Callback to open [uri] with an ACTION_VIEW intent. A message is shown if no app can handle it.
     * @param uri [Uri] to be opened
     */
    override fun openUri(uri: Uri?) {
        // A null uri does nothing.
        uri ?: return
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the intent, the failure is only logged and the user is given
            // no feedback.
            NdiApplication.showToast("Not supported by device!", application = requireActivity().application)
        }
    }

    /**
     * Used to turn the [argBundle] back into the object passed in.
     * @param args Constructor Args where the [argBundle] is from
     * @return [NavComponentCustomDialogFragmentArguments]
     */
    private fun parseBackArguments(args: NavCompCustomDialogFragmentArgs):  NavComponentCustomDialogFragmentArguments {
        // An id that no DialogType has makes first() throw NoSuchElementException, so an unknown
        // type fails here, before any dialog is built.
        val dialogType = DialogType.values().first { it.id == args.dialogType }

        return when(dialogType) {
            DialogType.GENERIC -> {
                NavComponentCustomDialogFragmentArguments.GenericDialog(
                    dialogTitle = args.dialogTitle,
                    dialogIconRes = args.dialogIconRes,
                    contentText = args.contentText.takeIf { !it.isNullOrBlank() } ?: throw RuntimeException("ContentText and positiveText should never be null or empty for GENERIC dialogs!"),
                    contentHyperLinkText = args.contentHyperLinkText,
                    positiveText = args.positiveText.takeIf { !it.isNullOrBlank() } ?: throw RuntimeException("ContentText and positiveText should never be null or empty for GENERIC dialogs!"),
                    negativeText = args.negativeText,
                    neutralText = args.neutralText,
                    checkBoxPrompt = args.checkBoxPrompt,
                    checkBoxInitialChecked = args.checkBoxInitialChecked,
                    cancelable = args.cancelable,
                    cancelableOnOutsideTouch = args.cancelableOnOutsideTouch,
                    textCopy = args.textCopy,
                    ownFragmentTag = args.ownFragmentTag,
                    isHtmlText = args.isHtmlText
                )
            }
            DialogType.RADIO_BUTTON -> {
                NavComponentCustomDialogFragmentArguments.RadioButtonDialog (
                    dialogTitle = args.dialogTitle,
                    dialogIconRes = args.dialogIconRes,
                    stringArray = args.stringArray,
                    initialSelectedIndex = args.initialSelectedIndex,
                    negativeText = args.negativeText.takeIf { !it.isNullOrBlank() } ?: throw RuntimeException("NegativeText should never be null or empty for RADIO_BUTTON dialogs!"),
                    cancelable = args.cancelable,
                    cancelableOnOutsideTouch = args.cancelableOnOutsideTouch,
                    ownFragmentTag = args.ownFragmentTag,
                )
            }
            DialogType.CUSTOM_VIEW -> {
                NavComponentCustomDialogFragmentArguments.CustomViewDialog (
                    dialogTitle = args.dialogTitle,
                    layoutResId = args.layoutResId,
                    dialogIconRes = args.dialogIconRes,
                    positiveText =  args.positiveText.takeIf { !it.isNullOrBlank() } ?: throw RuntimeException("PositiveText should never be null or empty for CUSTOM_VIEW dialogs!"),
                    negativeText = args.negativeText,
                    neutralText = args.neutralText,
                    cancelable = args.cancelable,
                    cancelableOnOutsideTouch = args.cancelableOnOutsideTouch,
                    ownFragmentTag = args.ownFragmentTag,
                )
            }
        }
    }

    /**
     * Call this function whenever a button was clicked. The result carries the action code of the respective button:
     * Positive Button => 33
     * Negative Button => 22
     * Neutral Button => 99
     * Radio selection => 88
     * If the fragment result api is used, a "DIALOG_ACTION" bundle containing the result is set as fragment result under the dialog tag,
     * otherwise the result is stored under "DIALOG_ACTION" in the saved state handle of the previous back stack entry.
     * @param result Return parameter containing the result of the user action
     */
    internal fun returnResult(result: NavCompCustomDialogFragmentResult) {
        // With the fragment result API, the result is set under the dialog tag. A null tag means
        // nothing is delivered at all.
        if(argBundle.fragmentResultApi) {
            result.dialogTag?.let { tag ->
                this.setFragmentResult(tag,
                    bundleOf(
                        "DIALOG_ACTION" to result
                    )
                )
            }
        } else {
            // If there is no previous back stack entry, the result is dropped without notice.
            // Callers read it from their own saved state handle under "DIALOG_ACTION".
            NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set(
                "DIALOG_ACTION",
                result
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The graph's dialog actions hand the whole arguments object over under "arguments";
        // DialogFactory hands it over key by key.
        val args = androidx.core.os.BundleCompat.getParcelable(requireArguments(), "arguments", NavComponentCustomDialogFragmentArguments::class.java)
            ?: parseBackArguments(argBundle)

        // The branches return different dialog types. The one that is built decides which result
        // codes the caller can get: 33/22/99 for GENERIC, 88 for RADIO_BUTTON, 33/22 for
        // CUSTOM_VIEW.
        val alertDialogFactory = when (args) {
            is NavComponentCustomDialogFragmentArguments.GenericDialog -> {
                // Only GENERIC dialogs can open links in a custom tab, so the service is bound
                // only for that type. onDestroyView unbinds it.
                customTabActivityHelper.bindCustomTabsService(requireActivity())
                MaterialDialog(requireContext()).apply {
                    ownFragmentTag = args.ownFragmentTag
                    canBeCancelled = args.cancelable
                    // Every button and radio handler below calls popBackStack itself, so that is
                    // how this dialog closes after a click.
                    noAutoDismiss()

                    // mandatory item for dialog (message && positive, type: GENERIC)
                    message(text = args.contentText) {
                        if (args.isHtmlText) {
                            // Link colour and click handling are applied only when the content is
                            // HTML. Plain text stays unlinked.
                            messageTextView.setLinkTextColor(ContextCompat.getColor(requireContext(), ResourceIds.Colors.colorSecondary))
                            html { link ->
                                HyperlinkHandler.handleHyperlink(
                                    null,
                                    link,
                                    requireActivity(),
                                ) {
                                    // The trailing lambda passed to handleLink opens the feedback
                                    // form in a custom tab. This fragment is passed as the
                                    // BrowserCallbacks, so openUri below is its fallback.
                                    HyperlinkHandler.openInCustomTab(
                                        requireActivity(),
                                        ResourceIds.Strings.feedbackTitle,
                                        "https://links.example/feedback-form",
                                        this@NavCompCustomDialogFragment
                                    )
                                }
                            }
                        }
                    }
                    positiveButton(text = args.positiveText) { dialog ->
                        returnResult(
                            NavCompCustomDialogFragmentResult(
                                dialogTag = ownFragmentTag,
                                code = 33,
                                isCheckBoxPromptChecked = args.checkBoxPrompt?.let { dialog.isCheckPromptChecked() }
                            )
                        )
                        NavHostFragment.findNavController(this@NavCompCustomDialogFragment).popBackStack()
                    }

                    // additional dialog settings
                    args.negativeText?.takeIf { it.isNotBlank() }?.let {
                        // The button is added only for non-blank text, so null, "" or "  " means
                        // no negative button.
                        negativeButton(text = args.negativeText) {
                            returnResult(NavCompCustomDialogFragmentResult(ownFragmentTag, 22))
                            NavHostFragment.findNavController(this@NavCompCustomDialogFragment).popBackStack()
                        }
                    }

                    // Same rule as the negative button: blank or null text adds no neutral button.
                    args.neutralText?.takeIf { it.isNotBlank() }?.let {
                        neutralButton(text = args.neutralText) {
                            returnResult(NavCompCustomDialogFragmentResult(ownFragmentTag, 99))
                            NavHostFragment.findNavController(this@NavCompCustomDialogFragment).popBackStack()
                        }
                    }

                    // The change lambda is empty. The checkbox state is read only when the
                    // positive button is clicked.
                    args.checkBoxPrompt?.let {
                        checkBoxPrompt(
                            text = args.checkBoxPrompt,
                            isCheckedDefault = args.checkBoxInitialChecked
                        ) { }
                    }

                    cancelOnTouchOutside(cancelable = args.cancelableOnOutsideTouch)
                    cancelable(cancelable = args.cancelable)
                    args.dialogTitle?.takeIf { it.isNotBlank() }?.let {
                        title(text = args.dialogTitle)
                    }
                    // -1 marks "no icon", so null and -1 both leave the dialog without one.
                    args.dialogIconRes?.takeIf { it != -1 }?.let {
                        icon(res = args.dialogIconRes)
                    }
                }
            }

            is NavComponentCustomDialogFragmentArguments.RadioButtonDialog -> {
                MaterialDialog(requireContext()).apply {
                    ownFragmentTag = args.ownFragmentTag
                    canBeCancelled = args.cancelable
                    noAutoDismiss()

                    // apply input settings
                    args.dialogTitle?.takeIf { it.isNotBlank() }?.let { title(text = args.dialogTitle) }
                    // Same icon rule as GENERIC: null or -1 shows no icon.
                    args.dialogIconRes?.takeIf { it != -1 }?.let { icon(res = args.dialogIconRes) }
                    listItemsSingleChoice(
                        res = args.stringArray,
                        initialSelection = args.initialSelectedIndex,
                        waitForPositiveButton = false
                    ) { dialog, selectedRadioValue, _ ->
                        returnResult(
                            NavCompCustomDialogFragmentResult(
                                dialogTag = ownFragmentTag,
                                code = 88,
                                radioIndexSelected = selectedRadioValue
                            )
                        )

                        NavHostFragment.findNavController(this@NavCompCustomDialogFragment).popBackStack()
                    }
                    // Cancelling the radio list pops the dialog without sending any result.
                    // parseBackArguments makes sure this text is non-blank for RADIO_BUTTON.
                    negativeButton(text = args.negativeText) { NavHostFragment.findNavController(this@NavCompCustomDialogFragment).popBackStack() }
                    cancelOnTouchOutside(cancelable = args.cancelableOnOutsideTouch)
                    cancelable(cancelable = args.cancelable)
                }
            }

            is NavComponentCustomDialogFragmentArguments.CustomViewDialog -> {
                MaterialDialog(requireContext()).apply {
                    ownFragmentTag = args.ownFragmentTag
                    canBeCancelled = args.cancelable
                    positiveButton(text = args.positiveText) {
                        // CUSTOM_VIEW's positive result carries only the tag and code. Anything
                        // typed into the custom layout is not part of it.
                        returnResult(NavCompCustomDialogFragmentResult(ownFragmentTag, 33))
                        NavHostFragment.findNavController(this@NavCompCustomDialogFragment).popBackStack()
                    }
                    args.negativeText?.takeIf { it.isNotBlank() }?.let {
                        negativeButton(
                            text = args.negativeText
                        ) {
                            returnResult(NavCompCustomDialogFragmentResult(ownFragmentTag, 22))
                            NavHostFragment.findNavController(this@NavCompCustomDialogFragment).popBackStack()
                        }
                    }

                    cancelOnTouchOutside(cancelable = args.cancelableOnOutsideTouch)
                    cancelable(cancelable = args.cancelable)
                    args.dialogTitle?.takeIf { it.isNotBlank() }?.let {
                        title(text = args.dialogTitle)
                    }
                    args.dialogIconRes?.takeIf { it != -1 }?.let {
                        icon(res = args.dialogIconRes)
                    }
                    customView(
                        viewRes = args.layoutResId,
                        scrollable = true,
                        noVerticalPadding = true,
                        horizontalPadding = true,
                    )
                }
            }
            else -> throw RuntimeException("Dialogfragment type unknown")
        }

        // Applied after the builder runs, because canBeCancelled is only assigned inside it.
        setCancelable(canBeCancelled)
        return alertDialogFactory
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is cleared and the service unbound on every view destruction, whatever the
        // dialog type.
        customTabActivityHelper.setConnectionCallback(null)
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    companion object

}
