package o;

import android.content.Context;

import androidx.preference.EditTextPreference;

/**
 * Bridges the preference callback to an activity's one-shot cancel.
 */
final class BaseContextListener implements EditTextPreference.cancelAll {
    private BaseActivity activity;

    BaseContextListener(BaseActivity activity) {
        this.activity=activity;
    }

    /**
     * The given context is ignored; the activity's guard handles repeat calls.
     */
    @Override
    public final void INotificationSideChannel(Context context) {
        (activity).performCancel();
    }
}
