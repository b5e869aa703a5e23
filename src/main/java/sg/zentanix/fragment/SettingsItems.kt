package sg.zentanix.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.core.net.toUri
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import common.NavigationEvent
import common.navigateTo
import sg.zentanix.model.UenItem
import sg.zentanix.sgid.di.SgidFeatureImpl
import sg.zentanix.sp.R
import sg.zentanix.viewModel.SettingsFragmentViewModel.SettingsItem

/**
 * The settings list's rows, one per item the view model lists: section titles, rows that open a
 * screen (through the settings destination's actions) or a page, the language and dark theme
 * popups, the corporate link row (linked: the unlink screen; not linked: the linking explainer),
 * share, the sgID and app resets, and the two toggles, whose changes go through the screen's PIN or biometric check
 * (turning the ID cards back on) or straight to the store (hiding them).
 */
internal fun LazyListScope.settingsItems(
    items: List<SettingsItem>,
    props: SettingsFragment,
    uenItem: UenItem?,
    isLanguagePopupOpen: MutableState<Boolean>,
    isDarkPopupOpen: MutableState<Boolean>,
    biometricEnable: State<Boolean>,
    hasMyInfo: Boolean,
    hideMyCards: State<Boolean>,
    fromTutorial: Boolean,
) = items(items) { item ->
    val context = props.configContext
    val debouncer = props.debouncer
    val navigate = { directions: NavDirections ->
        props.findNavController().navigateTo(NavigationEvent.NavigateTo(navDirections = directions))
    }
    when (item) {
        SettingsItem.ProfileHeader -> with(props) { SettingsProfileHeader(uenItem, cdiMode) }
        SettingsItem.CdiLinked -> TertiaryButtonItem(R.string.cdi_linked, R.drawable.ic_hyperlink, context, debouncer = debouncer,
            onClick = UnlinkAccountAction(props))
        SettingsItem.CdiNotLinked -> TertiaryButtonItem(R.string.cdi_not_linked, R.drawable.ic_hyperlink, context, debouncer = debouncer) {
            props.findNavController().navigate(R.id.cdiLinkingExplainerFragment)
        }
        SettingsItem.GeneralSection -> SettingTitle(context.getString(R.string.settings_general))
        SettingsItem.ChangeLanguage -> SettingItem(debouncer, context, R.string.change_language, R.string.change_language_subtitle) {
            isLanguagePopupOpen.value = true
        }
        SettingsItem.Notification -> SettingItem(debouncer, context, R.string.notifications) {
            navigate(SettingsFragmentDirections.actionSettingsFragmentToNotificationSettingsFragment())
        }
        SettingsItem.DarkTheme -> SettingItem(debouncer, context, R.string.dark_theme) { isDarkPopupOpen.value = true }
        SettingsItem.SecuritySection -> SettingTitle(context.getString(R.string.settings_security))
        SettingsItem.BiometricAuth -> SettingSwitch(
            debouncer, context, R.string.biometric_auth, R.string.biometric_auth_subtitle, checked = biometricEnable,
        ) { props.gotoPinEntry(SettingsFragment.SettingsAuthPurpose.ENABLE_DISABLE_BIOMETRIC) }
        SettingsItem.HidePersonalInfo -> SettingSwitch(
            debouncer, context, R.string.hide_personal_info,
            if (hasMyInfo) R.string.hide_personal_info_myinfo_subtitle else R.string.hide_personal_info_subtitle,
            checked = hideMyCards,
        ) { hide ->
            if (hide) props.viewModel.enableAlwaysHideIdCard()
            else props.gotoPinFingerprintEntry(SettingsFragment.SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD)
        }
        SettingsItem.ChangePasscode -> SettingItem(debouncer, context, R.string.change_passcode) {
            navigate(SettingsFragmentDirections.actionSettingsFragmentToChangePinFragment())
        }
        SettingsItem.AccountSection -> SettingTitle(context.getString(R.string.settings_account))
        SettingsItem.PastTransaction -> SettingItem(debouncer, context, R.string.past_transactions, onClick = TransactionHistoryAction(props))
        SettingsItem.DigitalIdentities -> SettingItem(debouncer, context, R.string.digital_identities) {
            navigate(SettingsFragmentDirections.actionSettingsFragmentToNDIDigitalIdentityDetailsFragment())
        }
        SettingsItem.ProfileSettings -> SettingItem(debouncer, context, R.string.profile_settings, onClick = ProfileSettingsAction(props))
        SettingsItem.GetHelpSection -> SettingTitle(context.getString(R.string.settings_get_help))
        SettingsItem.ContactHelpdesk -> SettingItem(debouncer, context, R.string.contact_helpdesk, R.string.contact_helpdesk_subtitle,
            onClick = HelpdeskAction(fromTutorial, props))
        SettingsItem.Faq -> SettingItem(debouncer, context, R.string.faq, R.string.faq_subtitle, onClick = SingpassFaqAction(props))
        SettingsItem.SupportSection -> SettingTitle(context.getString(R.string.settings_support))
        SettingsItem.GiveUsFeedback -> SettingItem(debouncer, context, R.string.give_us_feedback, R.string.give_us_feedback_subtitle,
            onClick = SingpassFeedbackAction(props))
        SettingsItem.Tutorials -> SettingItem(debouncer, context, R.string.tutorials) {
            props.findNavController().navigateTo(
                if (props.cdiMode) NavigationEvent.CdiTutorial() else NavigationEvent.Tutorial()
            )
        }
        SettingsItem.CannotLogoutExplainer -> SettingItem(debouncer, context, R.string.cannot_logout_explainer) {
            navigate(SettingsFragmentDirections.actionSettingsFragmentToLogOutExplainerFragment())
        }
        SettingsItem.KeepAccountSafe -> SettingItem(debouncer, context, R.string.keep_account_safe) {
            props.openUri("https://www.identity.example/main/security/".toUri())
        }
        SettingsItem.About -> SettingItem(debouncer, context, R.string.about, showIcon = false) {
            navigate(SettingsFragmentDirections.actionSettingsFragmentToAboutUsFragment())
        }
        SettingsItem.ShareApp -> SettingItem(debouncer, context, R.string.share_app) {
            props.findNavController().navigateTo(NavigationEvent.NavigateTo(args = ShareAppFragmentArgs("Settings", backToHome = false)))
        }
        SettingsItem.ResetSgid -> SettingItem(debouncer, context, R.string.reset_sgid) {
            SgidFeatureImpl.create().gotoResetFragment(props.findNavController())
        }
        SettingsItem.ResetApp -> SettingItem(debouncer, context, R.string.reset_app, showIcon = !props.cdiMode) {
            props.findNavController().navigateTo(NavigationEvent.NavigateTo(args = ResetAppFragmentArgs(type = 1)))
        }
        SettingsItem.ReportVulnerability -> SettingItem(debouncer, context, R.string.report_vulnerability, showIcon = false) {
            props.openUri("https://www.agency.example/report_vulnerability".toUri())
        }
        SettingsItem.Spacer -> Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.settings_spacer_height)))
        else -> {}
    }
}
