/*
 * Renders one row of the settings screen's lazy list. Each call looks up the item type at the
 * given index and emits the matching header, section title, clickable row, switch or spacer. The
 * class is built with the item list, the hosting SettingsFragment and the states the rows read, so
 * invoke needs only the item scope and index a lazy list supplies. Click behaviour comes from
 * per-item action helpers that take the fragment or a state, while labels and colours come from
 * resource ids. Every clickable row is handed the fragment's one shared debouncer.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.model.UenItem
import sg.zentanix.viewModel.SettingsFragmentViewModel

import common.NavigationEvent
import common.ResourceIds.DimenIds
import common.ResourceIds.MessageIds

/**
 * Being private, the class is usable only inside this file. uenState, biometricEnabled and
 * hideMyCards arrive as State, so rows that read them follow later changes. hasMyInfo and
 * fromTutorial are plain values fixed when the instance is built.
 */
private class SettingsItemContent(
    private val items: List<SettingsFragmentViewModel.SettingsItem>,
    private val fragment: SettingsFragment,
    private val uenState: State<UenItem>,
    private val showLanguagePopUp: MutableState<Boolean>,
    private val showDarkThemePopUp: MutableState<Boolean>,
    private val biometricEnabled: State<Boolean>,
    private val hasMyInfo: Boolean,
    private val hideMyCards: State<Boolean>,
    private val fromTutorial: Boolean
) {
    /**
     * The operator invoke lets an instance be called like a function, so content(scope, 3) draws
     * the row for items[3]. The index must lie within items.size, because items[index] is read
     * directly and an out-of-range index throws.
     */
    @Composable()
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Dispatch compares against each SettingsItem value in turn. Any item not listed falls to
        // the empty else branch and emits nothing for that list slot.
        when (items[index]) {
            SettingsFragmentViewModel.SettingsItem.ProfileHeader -> {
                // Reading uenState.value inside this composable subscribes the row to that state,
                // so a new UenItem redraws the header. cdiMode is taken from the fragment as it is
                // at composition time.
                fragment.SettingsProfileHeader(itemScope, uenState.value, fragment.cdiMode)
            }

            // The linked and not-linked badges differ in title, colour and handler. Only the
            // linked one is given the fragment's configContext; the not-linked one leaves context
            // to TertiaryButtonItem's default.
            SettingsFragmentViewModel.SettingsItem.CdiLinked -> {
                TertiaryButtonItem(
                    titleRes = R.string.cdi_linked,
                    labelColor = R.color.cdi_linked,
                    context = fragment.configContext,
                    debouncer = fragment.debouncer,
                    onClick = cdiLinkedAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.CdiNotLinked -> {
                TertiaryButtonItem(
                    titleRes = R.string.cdi_not_linked,
                    labelColor = R.color.cdi_not_linked,
                    debouncer = fragment.debouncer,
                    onClick = cdiNotLinkedAction(fragment)
                )
            }

            // Section titles resolve their text through fragment.configContext at composition, not
            // through the composition's own resources, so the string follows that context's
            // configuration. The header colour stays a resource id.
            SettingsFragmentViewModel.SettingsItem.GeneralSection -> {
                SettingTitle(
                    title = fragment.configContext.getString(R.string.settings_general),
                    headerColor = R.color.general_section
                )
            }

            // remember keyed on the MutableState instance keeps one handler across recompositions.
            // It rebuilds the handler only if a different state object is passed in. Rows without
            // remember build a new handler each time this item recomposes.
            SettingsFragmentViewModel.SettingsItem.ChangeLanguage -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.change_language,
                    subtitle = R.string.change_language_subtitle,
                    showMenuIcon = true,
                    onClick = remember(showLanguagePopUp) { languagePopUpAction(showLanguagePopUp) }
                )
            }

            // The title id comes from MessageIds rather than R.string, as does the FAQ subtitle
            // further down.
            SettingsFragmentViewModel.SettingsItem.Notification -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = MessageIds.notifications,
                    showMenuIcon = true,
                    onClick = notificationAction(fragment)
                )
            }

            // Uses the same remember pattern as the language row, here keyed on
            // showDarkThemePopUp.
            SettingsFragmentViewModel.SettingsItem.DarkTheme -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    context = fragment.configContext,
                    text = R.string.dark_theme,
                    showMenuIcon = true,
                    onClick = remember(showDarkThemePopUp) { darkThemeAction(showDarkThemePopUp) }
                )
            }

            SettingsFragmentViewModel.SettingsItem.SecuritySection -> {
                SettingTitle(
                    title = fragment.configContext.getString(R.string.settings_security),
                    headerColor = R.color.security_section
                )
            }

            // The switch receives the State itself, not its value. The checked flag is therefore
            // read inside SettingSwitch and tracks later changes to biometricEnabled.
            SettingsFragmentViewModel.SettingsItem.BiometricAuth -> {
                SettingSwitch(
                    debouncer = fragment.debouncer,
                    context = fragment.configContext,
                    text = R.string.biometric_auth,
                    subtitle = R.string.biometric_auth_subtitle,
                    enabled = true,
                    checked = biometricEnabled,
                    onCheckedChange = biometricAction(fragment)
                )
            }

            // The subtitle is picked from hasMyInfo on each composition: true gives the MyInfo
            // wording, false the general one. hideMyCardsAction receives the same State the switch
            // displays, so its handler works on the value the user sees.
            SettingsFragmentViewModel.SettingsItem.HidePersonalInfo -> {
                SettingSwitch(
                    debouncer = fragment.debouncer,
                    text = R.string.hide_personal_info,
                    subtitle = if (hasMyInfo) R.string.hide_personal_info_myinfo_subtitle else R.string.hide_personal_info_subtitle,
                    enabled = true,
                    checked = hideMyCards,
                    onCheckedChange = hideMyCardsAction(hideMyCards, fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.BlockOverseas -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    context = fragment.configContext,
                    text = R.string.block_overseas,
                    subtitle = R.string.block_overseas_subtitle,
                    showMenuIcon = true,
                    subtitleColor = R.color.link_subtitle,
                    onClick = overseasAction(fragment)
                )
            }

            // The title is passed positionally after named arguments. Kotlin accepts this only
            // while debouncer and context stay in their declared first and second positions, so
            // reordering those two stops it compiling. The Tutorials row has the same constraint.
            SettingsFragmentViewModel.SettingsItem.ChangePasscode -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    context = fragment.configContext,
                    R.string.change_passcode,
                    showMenuIcon = true,
                    onClick = changePasscodeAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.AccountSection -> {
                SettingTitle(
                    title = fragment.configContext.getString(R.string.settings_account),
                    headerColor = R.color.account_section
                )
            }

            SettingsFragmentViewModel.SettingsItem.PastTransaction -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.past_transactions,
                    showMenuIcon = true,
                    onClick = pastTransactionAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.DigitalIdentities -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.digital_identities,
                    showMenuIcon = true,
                    onClick = digitalIdentitiesAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.ProfileSettings -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.profile_settings,
                    showMenuIcon = true,
                    subtitleColor = R.color.link_subtitle,
                    onClick = profileSettingsAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.GetHelpSection -> {
                SettingTitle(
                    title = fragment.configContext.getString(R.string.settings_get_help),
                    headerColor = R.color.get_help_section
                )
            }

            // contactHelpdeskAction is the only handler given fromTutorial, so this row alone can
            // act on that construction-time flag.
            SettingsFragmentViewModel.SettingsItem.ContactHelpdesk -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    context = fragment.configContext,
                    text = R.string.contact_helpdesk,
                    subtitle = R.string.contact_helpdesk_subtitle,
                    showMenuIcon = true,
                    onClick = contactHelpdeskAction(fromTutorial, fragment)
                )
            }

            // Here the subtitle is a ready string, resolved through configContext from a
            // MessageIds id and passed as subtitleText, instead of a subtitle resource id.
            SettingsFragmentViewModel.SettingsItem.Faq -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.faq,
                    showMenuIcon = true,
                    subtitleText = fragment.configContext.getString(MessageIds.faq_subtitle),
                    subtitleColor = R.color.link_subtitle,
                    onClick = faqAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.SupportSection -> {
                SettingTitle(
                    title = fragment.configContext.getString(R.string.settings_support),
                    headerColor = R.color.support_section
                )
            }

            SettingsFragmentViewModel.SettingsItem.GiveUsFeedback -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.give_us_feedback,
                    subtitle = R.string.give_us_feedback_subtitle,
                    showMenuIcon = true,
                    subtitleColor = R.color.link_subtitle,
                    onClick = feedbackAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.Tutorials -> {
                // The navigation event is chosen each time the row composes: cdiMode true yields
                // CdiTutorial, false yields Tutorial. A fresh event object is created every time
                // and passed to tutorialsAction.
                val tutorialEntryFlag = if (fragment.cdiMode)
                    NavigationEvent.CdiTutorial() else
                    NavigationEvent.Tutorial()
                SettingItem(
                    debouncer = fragment.debouncer,
                    context = fragment.configContext,
                    R.string.tutorials,
                    showMenuIcon = true,
                    onClick = tutorialsAction(fragment, tutorialEntryFlag)
                )
            }

            SettingsFragmentViewModel.SettingsItem.CannotLogoutExplainer -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.cannot_logout_explainer,
                    showMenuIcon = true,
                    onClick = cannotLogoutAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.KeepAccountSafe -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.keep_account_safe,
                    showMenuIcon = true,
                    subtitleColor = R.color.link_subtitle,
                    onClick = keepAccountSafeAction(fragment)
                )
            }

            // About is the only SettingItem here with no showMenuIcon argument, so it takes
            // SettingItem's default for that parameter.
            SettingsFragmentViewModel.SettingsItem.About -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.about,
                    onClick = aboutAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.ShareApp -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.share_app,
                    showMenuIcon = true,
                    onClick = shareAppAction(fragment)
                )
            }

            SettingsFragmentViewModel.SettingsItem.ResetSgid -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.reset_sgid,
                    showMenuIcon = true,
                    onClick = resetSgidAction(fragment)
                )
            }

            // Styled as a button label in the theme's primary colour. The trailing menu icon shows
            // only when cdiMode is false, and recomposeOnLocaleChange is turned off for this row.
            SettingsFragmentViewModel.SettingsItem.ResetApp -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    context = fragment.configContext,
                    text = R.string.reset_app,
                    textStyle = MaterialTheme.typography.button,
                    textColor = MaterialTheme.colors.primary,
                    showMenuIcon = fragment.cdiMode == false,
                    recomposeOnLocaleChange = false,
                    onClick = resetAppAction(fragment)
                )
            }

            // The three legal links share one look: a transparent background, labelBase text in
            // the onBackground colour, no menu icon and no recomposition on locale change. Editing
            // one of them alone makes the three diverge.
            SettingsFragmentViewModel.SettingsItem.ReportVulnerability -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.report_vulnerability,
                    onClick = reportVulnerabilityAction(fragment),
                    bkgColor = Color.Transparent,
                    textStyle = MaterialTheme.extraTypography.labelBase,
                    textColor = MaterialTheme.colors.onBackground,
                    showMenuIcon = false,
                    recomposeOnLocaleChange = false
                )
            }

            SettingsFragmentViewModel.SettingsItem.TermsOfUse -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.terms_of_use,
                    onClick = termsOfUseAction(fragment),
                    bkgColor = Color.Transparent,
                    textStyle = MaterialTheme.extraTypography.labelBase,
                    textColor = MaterialTheme.colors.onBackground,
                    showMenuIcon = false,
                    recomposeOnLocaleChange = false
                )
            }

            SettingsFragmentViewModel.SettingsItem.PrivacyStatement -> {
                SettingItem(
                    debouncer = fragment.debouncer,
                    text = R.string.privacy_statement,
                    onClick = privacyStatementAction(fragment),
                    bkgColor = Color.Transparent,
                    textStyle = MaterialTheme.extraTypography.labelBase,
                    textColor = MaterialTheme.colors.onBackground,
                    showMenuIcon = false,
                    recomposeOnLocaleChange = false
                )
            }

            // Adds a full-width vertical gap whose height comes from the settings_spacer_height
            // dimension. It has no handler and no debouncer.
            SettingsFragmentViewModel.SettingsItem.Spacer -> {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(DimenIds.settings_spacer_height))
                )
            }

            else -> {}
        }
    }
}
