/*
 * Decides whether the weak-biometric pop-up starts visible and updates the
 * SHOW_WEAK_BIOMETRIC_DIALOG preference, which records the screen where that dialog should appear.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

internal class BiometricPopUpStateProvider(
    private val biometricEnabled: State<Boolean>,
    private val isBiometricEnabled: () -> Boolean,
    private val fragment: SettingsFragment,
) : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        // True when the isBiometricEnabled check passes while the observed biometricEnabled state
        // is still false.
        val showWeakBiometricError = !biometricEnabled.value && isBiometricEnabled()
        val bindFailedAlert =
            fragment.sharedPreferences.getString("SHOW_WEAK_BIOMETRIC_DIALOG", null) == "SHOW_IN_SETTINGS"
        if (showWeakBiometricError) {
            fragment.editor.putString("SHOW_WEAK_BIOMETRIC_DIALOG", "SHOW_IN_PIN_SCREEN").apply()
        }
        // When both conditions hold, this remove runs after the put, so the key ends up cleared.
        if (bindFailedAlert) {
            fragment.editor.remove("SHOW_WEAK_BIOMETRIC_DIALOG").apply()
        }
        return mutableStateOf(showWeakBiometricError || bindFailedAlert)
    }
}
