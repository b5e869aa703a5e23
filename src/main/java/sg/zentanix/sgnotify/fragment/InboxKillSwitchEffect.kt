/*
 * Acts as a disposable effect body that asks the fragment to show an alert dialog with a localized
 * title, message and OK button when the inbox kill-switch state is true. The dialog's tag is one
 * that NotificationSettingsPopUpClickHandler answers by navigating up.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import sg.zentanix.sgnotify.R

internal class InboxKillSwitchEffect(
    private val inboxKillSwitch: State<Boolean>,
    private val fragment: NotificationSettingsFragment,
) : (DisposableEffectScope) -> DisposableEffectResult {

    fun createEffect(scope: DisposableEffectScope): DisposableEffectResult {
        // The state is read once, when the effect starts, so a later change shows nothing unless
        // the effect starts again.
        if (inboxKillSwitch.value) {
            fragment.showAlertDialog(
                title = fragment.getString(R.string.notifications_settings_get_failure_title),
                message = fragment.getString(R.string.need_to_update_body),
                positiveButtonText = fragment.getString(R.string.general_ok),
                tag = "DIALOG_TAG_INBOX_KILL_SWITCH"
            )
        }

        // Dispose does nothing, so leaving the composition does not dismiss a dialog already
        // shown.
        return object : DisposableEffectResult {
            override fun dispose() {}
        }
    }

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return createEffect(scope)
    }
}
