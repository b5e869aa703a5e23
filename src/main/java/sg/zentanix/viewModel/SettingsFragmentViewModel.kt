package sg.zentanix.viewModel

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.NdiApplication
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.AnalyticsTracker
import o.BiometricPromptLauncher
import o.LocalAuthManager
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.RadioBtnCheckBoxDialogItem
import sg.zentanix.sgid.di.SgidFeatureImpl
import sg.zentanix.sp.R

/**
 * The settings screen's state: the rows it lists (by mode: the personal app or the corporate one,
 * opened from the tutorial or not), the biometric login and "always hide ID cards" toggles kept in
 * the app's preferences, the PIN or biometric check that guards turning the cards back on, and the
 * dark theme and language choices, applied app-wide through AppCompat.
 */
class SettingsFragmentViewModel @Inject constructor(
    private val app: NdiApplication,
    private val preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /** One row of the settings list. */
    sealed class SettingsItem {
        object ProfileHeader : SettingsItem()
        object CdiLinked : SettingsItem()
        object CdiNotLinked : SettingsItem()
        object GeneralSection : SettingsItem()
        object ChangeLanguage : SettingsItem()
        object Notification : SettingsItem()
        object DarkTheme : SettingsItem()
        object SecuritySection : SettingsItem()
        object BiometricAuth : SettingsItem()
        object HidePersonalInfo : SettingsItem()
        object ChangePasscode : SettingsItem()
        object AccountSection : SettingsItem()
        object PastTransaction : SettingsItem()
        object DigitalIdentities : SettingsItem()
        object ProfileSettings : SettingsItem()
        object GetHelpSection : SettingsItem()
        object ContactHelpdesk : SettingsItem()
        object Faq : SettingsItem()
        object SupportSection : SettingsItem()
        object GiveUsFeedback : SettingsItem()
        object Tutorials : SettingsItem()
        object CannotLogoutExplainer : SettingsItem()
        object KeepAccountSafe : SettingsItem()
        object About : SettingsItem()
        object ShareApp : SettingsItem()
        object ResetSgid : SettingsItem()
        object ResetApp : SettingsItem()
        object ReportVulnerability : SettingsItem()
        object Spacer : SettingsItem()
    }

    /** Where the PIN or biometric check that guards showing the ID cards again stands. */
    var authDetail: LocalAuthManager.AuthDetail = LocalAuthManager.AuthDetail.NOT_REQUIRED_YET

    private val _biometricEnabledFlow = MutableStateFlow(BiometricPromptLauncher.isBiometricEnabled(app))
    val biometricEnabledFlow: StateFlow<Boolean> = _biometricEnabledFlow

    private val _hideMyCardsFlow = MutableStateFlow(preferences.getBoolean(KEY_ALWAYS_HIDE_ID_CARDS, false))
    val hideMyCardsFlow: StateFlow<Boolean> = _hideMyCardsFlow

    private val _settingsFlow = MutableStateFlow(itemsFor(fromTutorial = false, cdiMode = false))
    val settingsFlow: StateFlow<List<SettingsItem>> = _settingsFlow

    /** The top bar's menu: the settings list has none of its own. */
    val settingsItems: List<MenuItem> = emptyList()

    /** The dark theme choices, the stored one checked (the device's setting until one is picked). */
    val darkThemeItems: List<RadioBtnCheckBoxDialogItem>
        get() {
            val mode = preferences.getInt(KEY_DARK_THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            return DARK_THEME_MODES.map { (label, value) ->
                RadioBtnCheckBoxDialogItem(app.getString(label), value == mode, true)
            }
        }

    /** The app's languages (the device's own first), the one in use checked. */
    val languageItems: List<RadioBtnCheckBoxDialogItem>
        get() {
            val current = AppCompatDelegate.getApplicationLocales()[0]?.language ?: SYSTEM_LANGUAGE
            return app.resources.getStringArray(R.array.supported_locales).map { tag ->
                RadioBtnCheckBoxDialogItem(languageName(tag), tag == current, true)
            }
        }

    /** Reads the toggles again from their stores (after a PIN or biometric check came back). */
    fun loadSettings() {
        _biometricEnabledFlow.value = BiometricPromptLauncher.isBiometricEnabled(app)
        _hideMyCardsFlow.value = preferences.getBoolean(KEY_ALWAYS_HIDE_ID_CARDS, false)
    }

    /** Lists the rows for the mode the screen is in. */
    fun refresh(fromTutorial: Boolean, cdiMode: Boolean) {
        loadSettings()
        _settingsFlow.value = itemsFor(fromTutorial, cdiMode)
    }

    fun setFingerprintEnabled(enabled: Boolean) {
        editor.putBoolean(BiometricPromptLauncher.KEY_BIOMETRIC_ENABLED, enabled).apply()
        _biometricEnabledFlow.value = enabled
    }

    /** Hides the ID cards until a PIN or biometric check shows them again (no check to hide them). */
    fun enableAlwaysHideIdCard() {
        editor.putBoolean(KEY_ALWAYS_HIDE_ID_CARDS, true).apply()
        authDetail = LocalAuthManager.AuthDetail.NOT_REQUIRED_YET
        analytics.logEvent("misc", "event", "settings_hide_id_cards")
        loadSettings()
    }

    /**
     * The outcome of the check that guards showing the ID cards again: a biometric pass
     * ([isSuccess]) or a PIN entered while the check was in progress turns the setting off; a
     * cancelled check leaves it on, any other outcome counts as failed.
     */
    fun disableAlwaysHideIdCard(isSuccess: Boolean) {
        val passed = isSuccess || authDetail == LocalAuthManager.AuthDetail.PIN_AUTHENTICATING
        if (passed) {
            editor.putBoolean(KEY_ALWAYS_HIDE_ID_CARDS, false).apply()
            authDetail = LocalAuthManager.AuthDetail.AUTHENTICATED
            analytics.logEvent("misc", "event", "settings_show_id_cards")
        } else if (authDetail != LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED) {
            authDetail = LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL
        }
        loadSettings()
    }

    /**
     * Stores the dark theme choice named [selected] (null keeps the stored one), applies it
     * app-wide and closes the popup.
     */
    fun applyDarkTheme(
        scope: CoroutineScope,
        isPopupState: MutableState<Boolean>,
        fragment: Fragment,
        selected: String? = null,
    ) {
        scope.launch {
            val mode = DARK_THEME_MODES.firstOrNull { app.getString(it.first) == selected }?.second
                ?: preferences.getInt(KEY_DARK_THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            editor.putInt(KEY_DARK_THEME, mode).apply()
            isPopupState.value = false
            if (AppCompatDelegate.getDefaultNightMode() != mode) {
                AppCompatDelegate.setDefaultNightMode(mode)
                analytics.logEvent("misc", "event", "settings_dark_theme_$mode")
            }
        }
    }

    /**
     * Applies the language named [selected] (null keeps the one in use) as the app's language,
     * the device's own for the first choice, and closes the popup.
     */
    fun applyLanguage(
        scope: CoroutineScope,
        isPopupState: MutableState<Boolean>,
        fragment: Fragment,
        selected: String? = null,
    ) {
        scope.launch {
            isPopupState.value = false
            val tag = app.resources.getStringArray(R.array.supported_locales)
                .firstOrNull { languageName(it) == selected } ?: return@launch
            val locales = if (tag == SYSTEM_LANGUAGE) LocaleListCompat.getEmptyLocaleList()
            else LocaleListCompat.forLanguageTags(tag)
            if (AppCompatDelegate.getApplicationLocales() != locales) {
                AppCompatDelegate.setApplicationLocales(locales)
                analytics.logEvent("misc", "event", "settings_language_$tag")
            }
        }
    }

    private fun languageName(tag: String): String =
        if (tag == SYSTEM_LANGUAGE) app.getString(R.string.settings_language_system)
        else Locale(tag).let { it.getDisplayLanguage(it) }

    /**
     * The corporate app lists no personal rows (the ID cards, MyInfo profile, past transactions,
     * digital identities, profile settings); opened from the tutorial, the tutorials row is left out. The
     * corporate link row follows the link the corporate screens store (CDI_LINKED), the sgID reset
     * shows once the consent module holds a registration.
     */
    private fun itemsFor(fromTutorial: Boolean, cdiMode: Boolean): List<SettingsItem> = buildList {
        add(SettingsItem.ProfileHeader)
        add(if (preferences.getBoolean(KEY_CDI_LINKED, false)) SettingsItem.CdiLinked else SettingsItem.CdiNotLinked)
        add(SettingsItem.GeneralSection)
        add(SettingsItem.ChangeLanguage)
        if (!cdiMode) add(SettingsItem.Notification)
        add(SettingsItem.DarkTheme)
        add(SettingsItem.SecuritySection)
        add(SettingsItem.BiometricAuth)
        if (!cdiMode) add(SettingsItem.HidePersonalInfo)
        add(SettingsItem.ChangePasscode)
        if (!cdiMode) {
            add(SettingsItem.AccountSection)
            add(SettingsItem.PastTransaction)
            add(SettingsItem.DigitalIdentities)
            add(SettingsItem.ProfileSettings)
        }
        add(SettingsItem.GetHelpSection)
        add(SettingsItem.ContactHelpdesk)
        add(SettingsItem.Faq)
        add(SettingsItem.SupportSection)
        add(SettingsItem.GiveUsFeedback)
        if (!fromTutorial) add(SettingsItem.Tutorials)
        add(SettingsItem.CannotLogoutExplainer)
        add(SettingsItem.KeepAccountSafe)
        add(SettingsItem.About)
        add(SettingsItem.ShareApp)
        if (SgidFeatureImpl.create().isRegistered(app)) add(SettingsItem.ResetSgid)
        add(SettingsItem.ResetApp)
        add(SettingsItem.ReportVulnerability)
        add(SettingsItem.Spacer)
    }

    companion object {
        const val KEY_ALWAYS_HIDE_ID_CARDS = "ALWAYS_HIDE_ID_CARDS"
        const val KEY_DARK_THEME = "DARK_THEME"
        const val KEY_CDI_LINKED = "CDI_LINKED"
        private const val SYSTEM_LANGUAGE = "system"
        private val DARK_THEME_MODES = listOf(
            R.string.settings_dark_theme_system to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            R.string.settings_dark_theme_off to AppCompatDelegate.MODE_NIGHT_NO,
            R.string.settings_dark_theme_on to AppCompatDelegate.MODE_NIGHT_YES,
        )
    }
}
