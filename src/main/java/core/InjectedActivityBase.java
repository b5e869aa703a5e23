/*
 * Injects members into the activity once, from a callback registered in the constructor, using the
 * component taken from this as a ComponentHolder. The started flag makes later calls return early.
 * Each call advances the static step and index counters.
 */
package core;

import android.content.Context;
import android.content.res.Resources;

public abstract class InjectedActivityBase extends CommonActivity {

    InjectedActivityBase() {
        super();
        this.started = false;
        // The callback's INotificationSideChannel calls computeSize. Its own static step and index
        // shadow the outer ones, so they leave the counters that computeSize tests unchanged.
        notify(new androidx.preference.EditTextPreference.cancelAll() {
            private static int step = 1;
            private static int index;

            @Override
            public final void INotificationSideChannel(Context context) {
                int i = index + 39;
                step = i % 128;
                InjectedActivityBase.this.computeSize();
                int i2 = step + 113;
                index = i2 % 128;
            }
        });
    }

    
    private boolean started;

    @Override
    protected final void computeSize() {
        // Integrity counters: an unexpected parity ends in a NullPointerException.
        int i = step + 17;
        index = i % 128;
        // On the first call step is 1, so i is 18 and the branch is skipped.
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (this.started) {
            int i2 = step + 117;
            index = i2 % 128;
            return;
        }
        // The flag is set before inject, so a call that arrives during injection returns early and
        // does not inject twice.
        this.started = true;
        Object component = ((ComponentHolder) this).component();
        int i3 = step + 35;
        index = i3 % 128;
        ((InjectedActivityInjector) component).inject((InjectedActivity) this);
        int i4 = step + 27;
        index = i4 % 128;
        int i5 = step + 117;
        index = i5 % 128;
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
