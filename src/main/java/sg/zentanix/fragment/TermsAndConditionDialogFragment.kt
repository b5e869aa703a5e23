/*
 * Shows a terms dialog whose HTML message links to the terms of use and privacy statement, and
 * reports the user's choice back to the caller. Tapping a link opens a Custom Tab through
 * HyperlinkHandler, with this fragment passed as the browser callbacks; its openUri navigates to
 * an in-app web view screen instead. The Custom Tabs service is bound in onCreateDialog and
 * unbound in onDestroyView, and a connection callback pre-warms both policy URLs. Every button
 * routes a NavCompCustomDialogFragmentResult through returnResult, which delivers it either
 * through the Fragment Result API or through the previous back-stack entry's saved state, and then
 * pops the dialog.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.app.Dialog
import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import common.CustomTabActivityHelper
import common.DialogBuilder
import common.HyperlinkHandler
import common.NavigationEvent
import app.TermsDialogBinding
import common.navigateTo
import common.setCancelButton
import common.setCustomView
import common.setNegativeButton

import sg.zentanix.model.NavCompCustomDialogFragmentResult
import o.AppResources
import resources.ResourceIds

class TermsAndConditionDialogFragment : Hilt_TermsAndConditionDialogFragment(),
    CustomTabActivityHelper.BrowserCallbacks {

    /**
     * Navigation arguments supply the positive button text, the dialog tag used as the result key,
     * the two cancel flags and the choice of result channel.
     */
    private val args: TermsAndConditionDialogFragmentArgs by navArgs()

    /**
     * Created on first use in onCreateDialog; the same instance is unbound in onDestroyView, so
     * the bind and unbind calls act on one helper.
     */
    private val customTabActivityHelper: CustomTabActivityHelper by lazy { CustomTabActivityHelper() }

    /**
     * Matches the URI by exact string, so only these two addresses get a localized title. A null
     * uri becomes the text "null" and falls to the else branch.
     */
    override fun openUri(uri: Uri?) {
        // Handle the external link click based on the uri
        when (uri.toString()) {
            "https://www.portal.example/home/ui/terms-of-use" -> {
                val title = getString(AppResources.StringIds.terms_of_use)
                findNavController().navigateTo(
                    NavigationEvent.NavigateTo(
                        args = SimpleWebViewFragmentArgs(
                            "https://www.portal.example/home/ui/terms-of-use",
                            titleText = title
                        )
                    )
                )
            }
            "https://www.portal.example/home/ui/privacy-statement" -> {
                val title = getString(AppResources.StringIds.privacy_statement)
                findNavController().navigateTo(
                    NavigationEvent.NavigateTo(
                        args = SimpleWebViewFragmentArgs(
                            "https://www.portal.example/home/ui/privacy-statement",
                            titleText = title,
                        )
                    )
                )
            }
            else -> {
                // Any other address opens with no title text.
                findNavController().navigateTo(
                    NavigationEvent.NavigateTo(
                        args = SimpleWebViewFragmentArgs(
                            uri.toString()
                        )
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is cleared before unbinding, so a connection event arriving after the view
        // is gone no longer runs the pre-warm code that refers to this fragment's helper.
        customTabActivityHelper.connectionCallback = null
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        customTabActivityHelper.bindCustomTabsService(requireActivity())

        // Set up the callback to be notified when the Custom Tabs service is connected and launch the default url.
        customTabActivityHelper.connectionCallback = object :
            CustomTabActivityHelper.ConnectionCallback {
            override fun onCustomTabsConnected() {
                // Once connected, the terms page is hinted as the most likely launch. The privacy
                // page is passed under the Custom Tabs "other URLs" key as a second candidate.
                val defaultUrl = Uri.parse("https://www.portal.example/home/ui/terms-of-use")
                val otherUrls = bundleOf(
                    "android.support.customtabs.otherurls.URL" to
                        "https://www.portal.example/home/ui/privacy-statement"
                )
                customTabActivityHelper.mayLaunchUrl(defaultUrl, null, listOf(otherUrls))
            }

            override fun onCustomTabsDisconnected() {
            }
        }

        // A null positiveText argument falls back to the default positive label.
        val saveCloseText = args.positiveText ?: getString(AppResources.StringIds.dialog_positive)

        val dialogBinding = TermsDialogBinding.inflate(layoutInflater, null, false).apply {

            // The anchor hrefs in the message must equal these localized titles exactly, because
            // the click handler below compares href against them.
            val message = getString(AppResources.StringIds.terms_message)
            val tnc = getString(AppResources.StringIds.terms_of_use)
            val pp = getString(AppResources.StringIds.privacy_statement)

            messageText.setHtml(message)
            // The debouncer drops rapid repeated taps. An href that matches neither title does
            // nothing.
            messageText.setOnClickATagListener { widget, spannedText, href ->
                debouncer.onClick {
                    when {
                        href == tnc -> {
                            HyperlinkHandler.openCustomTab(
                                requireActivity(), ResourceIds.ColorIds.toolbar,
                                "https://www.portal.example/home/ui/terms-of-use", this@TermsAndConditionDialogFragment
                            )
                        }

                        href == pp -> {
                            HyperlinkHandler.openCustomTab(
                                requireActivity(), ResourceIds.ColorIds.toolbar,
                                "https://www.portal.example/home/ui/privacy-statement", this@TermsAndConditionDialogFragment
                            )
                        }
                    }
                }
                // Returning true marks the link click as handled.
                true
            }
        }
        val alertDialogBuilder = DialogBuilder(requireContext()).apply {
            // The positive button reports code 33. Negative and cancel both report 11, so the
            // caller cannot tell them apart.
            setPositiveButton(text = saveCloseText) {
                returnResult(
                    NavCompCustomDialogFragmentResult(
                        dialogTag = args.ownFragmentTag,
                        code = 33
                    )
                )
            }
            setNegativeButton {
                returnResult(
                    NavCompCustomDialogFragmentResult(
                        dialogTag = args.ownFragmentTag,
                        code = 11
                    )
                )
            }
            setCancelButton {
                returnResult(
                    NavCompCustomDialogFragmentResult(
                        dialogTag = args.ownFragmentTag,
                        code = 11
                    )
                )
            }
            setCustomView(customView = dialogBinding.root, scrollable = false)
            setCancelable(args.cancelable)
            setCancelableOnOutsideTouch(args.cancelableOnOutsideTouch)
        }
        return alertDialogBuilder.build()
    }

    private fun returnResult(dialogFragmentResult: NavCompCustomDialogFragmentResult) {
        if (args.fragmentResultApi) {
            // With the Fragment Result API, a null dialogTag means no result is sent and the
            // dialog is not popped.
            dialogFragmentResult.dialogTag?.let { requestKey ->
                // Pass the result back to the calling fragment
                setFragmentResult(
                    requestKey,
                    bundleOf("DIALOG_RESULT" to dialogFragmentResult)
                )
                findNavController().popBackStack()
            }
        } else {
            val navController = findNavController()
            val backStackEntry = navController.previousBackStackEntry
            // Without a previous entry, the result is dropped, but the dialog is still popped.
            if (backStackEntry != null) {
                backStackEntry.savedStateHandle["DIALOG_RESULT"] = dialogFragmentResult
            }
            navController.popBackStack()
        }
    }

    companion object

}
