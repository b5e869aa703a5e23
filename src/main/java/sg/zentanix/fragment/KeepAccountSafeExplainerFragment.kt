/*
 * Shows a static explainer screen about keeping an account safe, hosted in a Hilt-injected
 * fragment. onCreateView builds three text cards from string resources and places them in a
 * ComposeView themed from the MDC theme. KeepAccountSafeScreen renders the cards through
 * ExplainerScreen, and Continue pops the back stack. Only the second and third cards carry the
 * href action type, so only their hyperlink taps reach onActionItemClick and then launchEmail.
 * launchEmail starts a contact-us email intent from the lifecycle scope and shows an error dialog
 * if that fails.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import timber.log.Timber
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import app.NdiApplication as AppContext2
import common.ContactUsEmailSender
import common.DialogFactory
import resources.ResourceIds.DimenIds
import common.ThemeProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import sg.zentanix.core.model.ExplainerCardItem
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.screens.ExplainerCard
import sg.zentanix.core.ui.components.screens.ExplainerScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import o.AppResources.NavIds
import o.AppResources.StringIds

/**
 * The injected app object is used only as the context handed to ContactUsEmailSender when the
 * email intent is built.
 */
@AndroidEntryPoint
class KeepAccountSafeExplainerFragment : Hilt_KeepAccountSafeExplainerFragment() {

    // <editor-fold desc="Properties">

    @Inject
    lateinit var app: AppContext2

    // </editor-fold>

    // <editor-fold desc="Base class overrides">

    override val fragmentId: Int
        get() = NavIds.keepAccountSafeExplainerFragment

    /**
     * The empty body means any system bar colouring the base class would do here does not run for
     * this screen.
     */
    override fun setSystemBarColor() {}

    // </editor-fold>

    // <editor-fold desc="Android fragment lifecycle callbacks">

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cards are built with getString once per onCreateView, outside composition, so
        // recomposition reuses the same list. The first card has no actionType, so a hyperlink
        // click on it falls into the else branch of onActionItemClick and does nothing.
        val accountSafeCards = listOf(
            ExplainerCardItem(getString(StringIds.keepAccountSafeCardOneTitle), imageResId = 0, viewType = ExplainerCardItem.ViewType.TEXT_ITEM, subtitle = getString(StringIds.keepAccountSafeCardOneDescription)),
            ExplainerCardItem(getString(StringIds.keepAccountSafeCardTwoTitle), imageResId = 0, viewType = ExplainerCardItem.ViewType.TEXT_ITEM, subtitle = getString(StringIds.keepAccountSafeCardTwoDescription), actionType = ExplainerCardItem.ActionType.ACTION_TYPE_HREF),
            ExplainerCardItem(getString(StringIds.keepAccountSafeCardThreeTitle), imageResId = 0, viewType = ExplainerCardItem.ViewType.TEXT_ITEM, subtitle = getString(StringIds.keepAccountSafeCardThreeDescription), actionType = ExplainerCardItem.ActionType.ACTION_TYPE_HREF),
        )

        return ComposeView(requireContext()).apply {
            // Disposal is tied to the view lifecycle rather than the fragment, so the composition
            // is torn down when the view is destroyed and rebuilt on the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // The MDC theme is read from the current context and layout direction, then split
                // into colors, typography and shapes for the Compose adapter. Dark mode is decided
                // separately by ThemeProvider.
                val (colors, typography, shapes) = createMdcTheme(context, layoutDirection)
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes,
                ) {
                    LargeScreenSupport {
                        KeepAccountSafeScreen(cardItems = accountSafeCards)
                    }
                }
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="Composables">

    @Composable
    private fun KeepAccountSafeScreen(cardItems: List<ExplainerCardItem>) {
        val fragmentTitle = stringResource(StringIds.keepAccountSafeTitle)
        val checkBoxText = listOf(stringResource(StringIds.keepAccountSafeCheckboxText))
        // remember keeps the checkbox state across recompositions, starting checked. It is not
        // saved across view recreation, so it resets to true when the view is rebuilt.
        val isCheckboxState = remember { mutableStateOf(true) }
        // The controller is looked up from the fragment itself; Continue only pops the back stack
        // and returns to the previous destination.
        val navController = this@KeepAccountSafeExplainerFragment.findNavController()
        ExplainerScreen(
            fragmentTitle = fragmentTitle,
            checkBoxTextList = checkBoxText,
            isCheckboxChecked = isCheckboxState,
            onClickContinue = { navController.popBackStack() },
            debouncer = debouncer,
            explainerCardContent = {
                cardItems.forEach { item ->
                    ExplainerCard(
                        item = item,
                        isTextTitle = true,
                        debouncer = debouncer,
                        hyperlinkClick = { onActionItemClick(item.actionType, it) },
                    )
                    // A spacer follows every card, the last one included, so a gap also appears
                    // after the final card.
                    Spacer(modifier = Modifier.height(dimensionResource(DimenIds.explainerCardSpacing)))
                }
            },
        )
    }

    // </editor-fold>

    // <editor-fold desc="Action button callback">

    /**
     * Callback when action button is clicked for a card.
     *
     * @param actionType The action type of this action button.
     * @param hyperlinkStr The hyperlink text of the action; an email is launched when it isn't blank.
     */
    private fun onActionItemClick(actionType: ExplainerCardItem.ActionType?, hyperlinkStr: String?) {
        // Only ACTION_TYPE_HREF triggers anything. A null or other action type, such as the first
        // card's, is ignored.
        when (actionType) {
            ExplainerCardItem.ActionType.ACTION_TYPE_HREF -> {
                // Null or blank hyperlink text is ignored. Otherwise the text is used only for
                // this check, and the email always goes to the address from string resources.
                hyperlinkStr?.let {
                    if (it.isNotBlank()) launchEmail()
                }
            }
            else -> {
                // No implementation
            }
        }
    }

    // Builds the contact-us email intent and starts it; shows an error dialog when that fails.
    private fun launchEmail() {
        // The coroutine runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed. Any failure in building or starting the intent is caught below.
        lifecycleScope.launch {
            try {
                val subject = getString(StringIds.contactUsEmailSubject)
                val emailBody = getString(StringIds.contactUsEmailBody)
                val emailAddress = getString(StringIds.contactUsEmailAddress)

                // The sender returns an intent, which this method then starts. It is passed no
                // location and the HELPDESK_SINGPASS topic.
                val intent = ContactUsEmailSender.sendContactUsEmail(
                    subject = subject,
                    body = emailBody,
                    emailAddress = emailAddress,
                    context = app,
                    location = null,
                    issueTopic = ContactUsIssueTopic.HELPDESK_SINGPASS,
                )

                startActivity(intent)
            } catch (e: Exception) {
                // Logged at debug level with no throwable attached; the exception appears only as
                // text in the message.
                Timber.d(null as Throwable?, "Debug -- %s failed, message -- %s", "sendingEmail", "Error: $e")
                val errorMessage = e.message
                // An ActivityNotFoundException with a non-blank message gets the no-email-app
                // dialog. Any other exception, or one with a null or blank message, gets the
                // generic error dialog.
                if (e is ActivityNotFoundException && !errorMessage.isNullOrBlank()) {
                    DialogFactory.showDialog(
                        context = requireContext(),
                        navController = findNavController(),
                        title = getString(StringIds.noEmailAppErrorTitle),
                        message = getString(StringIds.noEmailAppErrorMessage),
                    )
                } else {
                    DialogFactory.showDialog(
                        context = requireContext(),
                        navController = findNavController(),
                        message = getString(StringIds.genericErrorMessage),
                    )
                }
            }
        }
    }

    // </editor-fold>
}
