/*
 * Registered by BaseActivity's constructor, and keeps that activity for the callback.
 */
package o;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Bridges the context-available callback to an activity's one-shot cancel.
 */
final class BaseContextListener implements OnContextAvailableListener {
    private BaseActivity activity;

    BaseContextListener(BaseActivity activity) {
        this.activity=activity;
    }

    /**
     * The context argument is unused. Repeat callbacks do nothing, because performCancel acts only
     * once.
     */
    @Override
    public final void onContextAvailable(Context context) {
        (activity).performCancel();
    }
}
