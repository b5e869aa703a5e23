/*
 * Creates getExtras instances tied to saved state. Each keyed request builds a
 * SavedStateHandleController from the owner's registry, lifecycle and default arguments, then
 * passes its handle to the subclass's cancelAll factory. It stores the controller on the result
 * under a fixed tag. notify attaches an existing instance to the same registry and lifecycle.
 */
package o;

import android.os.Bundle;

public abstract class NotificationChannelCompat$Builder extends getInvisibleActions.Default {
    private final Bundle defaultArgs;
    private final setName lifecycle;
    private final getActionFromActionCompat savedStateRegistry;

    protected abstract <T extends getExtras> T cancelAll(Class<T> cls, getBadgeIconType handle);

    /**
     * The registry and lifecycle are read from the owner once here, and the bundle is kept as the
     * default arguments for every handle.
     */
    public NotificationChannelCompat$Builder(addActions addactions, Bundle bundle) {
        this.savedStateRegistry = addactions.getSavedStateRegistry();
        this.lifecycle = addactions.getLifecycle();
        this.defaultArgs = bundle;
    }

    @Override
    final void notify(getExtras getextras) {
        androidx.lifecycle.SavedStateHandleController.cancelAll(getextras, this.savedStateRegistry, this.lifecycle);
    }

    @Override
    public final <T extends getExtras> T INotificationSideChannel$Default(String str, Class<T> cls) {
        androidx.lifecycle.SavedStateHandleController controller = androidx.lifecycle.SavedStateHandleController.INotificationSideChannel(this.savedStateRegistry, this.lifecycle, str, this.defaultArgs);
        T create = cancelAll(cls, controller.cancelAll_4);
        create.INotificationSideChannel$Default("androidx.lifecycle.savedstate.vm.tag", controller);
        return create;
    }

    @Override
    public final <T extends getExtras> T INotificationSideChannel$Default(Class<T> cls) {
        // The canonical name serves as the key; local and anonymous classes have none, so they are
        // rejected.
        String canonicalName = cls.getCanonicalName();
        if (canonicalName != null) {
            return INotificationSideChannel$Default(canonicalName, cls);
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
