package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import o.BiometricPromptLauncher
import o.LocalAuthManager.AuthDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sgid.FakeAndroidKeyStore
import sg.zentanix.sgid.utility.sgid.SgidStorageUtil

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val component = app.generatedComponent() as AppComponent

    private fun viewModel() = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
        .getValue(SettingsFragmentViewModel::class.java).get() as SettingsFragmentViewModel

    // The toggles live in the app's preferences: the biometric switch is stored under the key the
    // login reads; "always hide ID cards" goes off only after a biometric pass or a PIN entered
    // for it; a cancelled check leaves it on, and the corporate app lists no personal rows.
    @Test
    fun togglesFollowTheirChecks() {
        component.editor.putBoolean(SettingsFragmentViewModel.KEY_ALWAYS_HIDE_ID_CARDS, true).commit()
        val viewModel = viewModel()
        viewModel.setFingerprintEnabled(true)
        assertTrue(BiometricPromptLauncher.isBiometricEnabled(app))
        assertTrue(viewModel.biometricEnabledFlow.value)

        viewModel.authDetail = AuthDetail.AUTHENTICATION_CANCELLED
        viewModel.disableAlwaysHideIdCard(false)
        assertTrue(viewModel.hideMyCardsFlow.value)
        assertEquals(AuthDetail.AUTHENTICATION_CANCELLED, viewModel.authDetail)

        viewModel.authDetail = AuthDetail.PIN_AUTHENTICATING
        viewModel.disableAlwaysHideIdCard(false)
        assertFalse(viewModel.hideMyCardsFlow.value)
        assertFalse(component.preferences.getBoolean(SettingsFragmentViewModel.KEY_ALWAYS_HIDE_ID_CARDS, true))
        assertEquals(AuthDetail.AUTHENTICATED, viewModel.authDetail)

        viewModel.refresh(fromTutorial = true, cdiMode = true)
        val items = viewModel.settingsFlow.value
        assertFalse(SettingsFragmentViewModel.SettingsItem.HidePersonalInfo in items)
        assertFalse(SettingsFragmentViewModel.SettingsItem.Tutorials in items)
        assertTrue(SettingsFragmentViewModel.SettingsItem.BiometricAuth in items)
    }

    // The corporate link row follows the link the corporate screens store: linked, the row to
    // unlink; not linked, the row to link. The sgID reset shows once the module holds a login.
    @Test
    fun theLinkRowFollowsTheStoredLinkAndTheSgidResetARegistration() {
        FakeAndroidKeyStore.install()
        val viewModel = viewModel()
        viewModel.refresh(fromTutorial = false, cdiMode = false)
        var items = viewModel.settingsFlow.value
        assertTrue(SettingsFragmentViewModel.SettingsItem.CdiNotLinked in items)
        assertFalse(SettingsFragmentViewModel.SettingsItem.CdiLinked in items)
        assertFalse(SettingsFragmentViewModel.SettingsItem.ResetSgid in items)
        assertTrue(SettingsFragmentViewModel.SettingsItem.ProfileSettings in items)

        component.editor.putBoolean(SettingsFragmentViewModel.KEY_CDI_LINKED, true).commit()
        SgidStorageUtil(app).store("updatedAt", "1765000000000")
        viewModel.refresh(fromTutorial = false, cdiMode = false)
        items = viewModel.settingsFlow.value
        assertTrue(SettingsFragmentViewModel.SettingsItem.CdiLinked in items)
        assertFalse(SettingsFragmentViewModel.SettingsItem.CdiNotLinked in items)
        assertTrue(SettingsFragmentViewModel.SettingsItem.ResetSgid in items)
    }
}
