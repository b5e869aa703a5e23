package o;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The launcher's injecting base (under ActivityInitializer): the injecting activities' base
 * (CoreActivity) under the names the launcher calls; initActivity, which injects the activity,
 * runs once its context is available (before onCreate).
 */
public abstract class ActivityInitializerBase extends CoreActivity {
    protected abstract void initActivity();

    @Override
    protected final void performCancel() {
        initActivity();
    }

    protected final void addListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }
}
