/*
 * Injects a QrInitializationActivity once, after its context becomes available. It does this by
 * taking the generated component from this as a GeneratedComponentManager and passing this to that
 * component's inject as a QrInitializationActivityInjector. The initialized flag makes later
 * performCancel calls skip injection. Every call advances the static index and step counters,
 * whose parity decides whether a null dereference is reached. The remaining overrides only pass
 * through to CoreActivity.
 */
package core;

import android.content.Context;
import android.content.res.Resources;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import o.CoreActivity;
import sg.zentanix.activity.QrInitializationActivity;

/**
 * Subclasses must also be a GeneratedComponentManager and a QrInitializationActivity, because
 * performCancel casts this to both and fails with ClassCastException otherwise.
 */
public abstract class QrInitializationActivityBase extends CoreActivity {

    public QrInitializationActivityBase() {
        super();
        this.initialized = false;
        // Injection is deferred to this callback, which runs performCancel when invoked, so
        // fields are not injected when the constructor returns.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            private static int step = 1;
            private static int index;

            @Override
            public final void onContextAvailable(Context context) {
                // These index and step are the listener's own statics, not the outer class's, so
                // only performCancel moves the counters it tests.
                int i = index + 125;
                step = i % 128;
                QrInitializationActivityBase.this.performCancel();
                int i2 = step + 93;
                index = i2 % 128;
            }
        });
    }

    
    private boolean initialized;

    @Override
    protected final void performCancel() {
        // Integrity counters: an unexpected parity ends in a NullPointerException.
        int i = index + 19;
        step = i % 128;
        // On the first call index is 0, so i is 19, which is odd, and the branch is skipped.
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (!this.initialized) {
            int i2 = index + 89;
            step = i2 % 128;
            // The flag is set before inject, so performCancel reached again during injection does
            // not inject twice.
            this.initialized = true;
            Object component = ((GeneratedComponentManager<?>) this).generatedComponent();
            int i3 = index + 51;
            step = i3 % 128;
            ((QrInitializationActivityInjector) component).inject((QrInitializationActivity) this);
            int i4 = step + 15;
            index = i4 % 128;
        }
        int i5 = step + 65;
        index = i5 % 128;
        // On the first call step ends at 51, so i5 is 116, which is even, and no dereference
        // happens.
        if (i5 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private static int index = 0;
    private static int step = 1;
}
