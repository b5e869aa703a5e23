/*
 * Works out which deep link opened this router and sends the user on to the matching screen. When
 * the fragment starts, a deeplinkType navigation argument is used if one was given. Without it,
 * the activity's intent URI and the requestId argument are checked. Inbox links are handed to
 * DashBoardActivity with their message bundle, and SGID links go to the SGID screen. Anything
 * unrecognised falls back to the dashboard or the tutorial, depending on tutorial progress.
 */
package sg.zentanix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.NdiApplication as AppContext
import o.AppRes
import common.DialogFactory
import common.NavigationEvent
import common.navigateTo
import sg.zentanix.activity.DashBoardActivity

class DeepLinkRouterFragment : BaseDiFragment() {

    /**
     * This id is passed to DashBoardActivity.openDestinationFromBundle as the origin of an inbox
     * deep link.
     */
    override val fragmentId: Int
        get() = AppRes.NavIds.deepLinkRouter
    val args by navArgs<DeepLinkRouterFragmentArgs>()

    /**
     * The constant names are matched exactly by valueOf against the deeplinkType string. UNKNOWN
     * also serves as the fallback for any value that does not parse.
     */
    enum class DfmDeepLink {
        INBOX_DEEPLINK,
        SGID_DEEPLINK,
        UNKNOWN
    }

    // Only an SGID OAuth link that carries a request id is routed as an SGID deeplink.
    private fun checkForSgidDeepLink(): DfmDeepLink {
        // Without intent data there is no URI to check, so the link is treated as unknown.
        val deepLinkUri = requireActivity().intent.data ?: return DfmDeepLink.UNKNOWN
        val requestId = args.requestId
        // For example, host link.id.gov.sg with path /oauth and requestId "abc" gives
        // SGID_DEEPLINK, while the same URI with a blank requestId, or with path "/oauth/", gives
        // UNKNOWN.
        return if (deepLinkUri.host == "link.id.gov.sg" && deepLinkUri.path == "/oauth" && !requestId.isNullOrBlank()) {
            DfmDeepLink.SGID_DEEPLINK
        } else {
            DfmDeepLink.UNKNOWN
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // An explicit type argument takes precedence, so the intent URI is inspected only when
        // this is null.
        val deeplinkType = args.deeplinkType;

        val deepLink = if (deeplinkType != null) {
            try {
                // valueOf is case-sensitive, so "inbox_deeplink" throws and ends up as UNKNOWN.
                DfmDeepLink.valueOf(deeplinkType)
            } catch (ex: IllegalArgumentException) {
                DfmDeepLink.UNKNOWN
            }
        } else {
            checkForSgidDeepLink()
        }

        // Only the SGID branch uses these options, which pop the back stack up to and including
        // the tutorial.
        val navOptions = DialogFactory.buildUponRightInFadeOutNavOptions { popUpTo(AppRes.NavIds.tutorial) { inclusive = true } }

        when (deepLink) {
            DfmDeepLink.INBOX_DEEPLINK -> {

                // The trigger may be null and is forwarded unchanged; only the message id decides
                // whether the inbox route is taken.
                val inboxMessageId = args.deeplinkDestinationArguments?.getString("inboxMessageId", null)
                val inboxMessageViewTrigger = args.deeplinkDestinationArguments?.getString("inboxMessageViewTrigger", null)
                if (!inboxMessageId.isNullOrBlank()) {
                    (requireActivity() as? DashBoardActivity)?.let {

                        it.openDestinationFromBundle(bundleOf(
                            "inboxMessageId" to inboxMessageId,
                            "inboxMessageViewTrigger" to inboxMessageViewTrigger,
                            ), fragmentId)

                    } ?: run {
                        findNavController().popBackStack()
                    }
                } else {
                    gotoDashboard()
                }
            }

            DfmDeepLink.SGID_DEEPLINK -> {
                val requestId = args.requestId
                if (!requestId.isNullOrBlank()) {
                    // The request id is checked again here because a SGID_DEEPLINK type argument
                    // skips the check in checkForSgidDeepLink.
                    findNavController().navigateTo(NavigationEvent.SgIdDeepLink(navOptions = navOptions, requestId = requestId))
                } else {
                    AppContext.showToast("Unknown SGID deeplink!", this.requireActivity().application)
                    gotoDashboard()
                }
            }


            DfmDeepLink.UNKNOWN -> {
                AppContext.showToast("Unknown deeplink!", this.requireActivity().application)

                // Tutorial progress decides the fallback: the dashboard once the tutorial is
                // complete, otherwise the tutorial.
                val tutorialComplete = TutorialSetupStatusController.tutorialComplete()

                if (tutorialComplete) {
                    gotoDashboard()
                } else {
                    gotoTutorial()
                }
            }
        }
    }

    private fun gotoDashboard() {
        val navController = this.findNavController()
        // Popping up to the dashboard inclusively replaces any dashboard entry already on the
        // stack with the new Home destination.
        val navOptions = DialogFactory.buildUponLeftInRightOutNavOptions { popUpTo(AppRes.NavIds.dashboard) { inclusive = true } }
        navController.navigateTo(NavigationEvent.Home(navOptions = navOptions))
    }

    private fun gotoTutorial() {
        val navController = this.findNavController()
        val navOptions = DialogFactory.buildUponLeftInRightOutNavOptions {
                // launchSingleTop keeps a second tutorial instance from being stacked on top of an
                // existing one.
                popUpTo(AppRes.NavIds.tutorial) { inclusive = true }
                launchSingleTop = true
            }
        navController.navigateTo(NavigationEvent.Tutorial(navOptions))
    }

    companion object
}
