package o

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import common.StorageModule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiometricSettingTest {
    @Test
    fun biometricLoginIsOffUntilTurnedOnAndOffAgainWhenTurnedOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertFalse(BiometricPromptLauncher.isBiometricEnabled(app))
        val prefs = StorageModule.preferencesFor(app)
        prefs.edit().putBoolean(BiometricPromptLauncher.KEY_BIOMETRIC_ENABLED, true).commit()
        assertTrue(BiometricPromptLauncher.isBiometricEnabled(app))
        prefs.edit().putBoolean(BiometricPromptLauncher.KEY_BIOMETRIC_ENABLED, false).commit()
        assertFalse(BiometricPromptLauncher.isBiometricEnabled(app))
    }
}
