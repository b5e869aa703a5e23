/*
 * Sets up dependency injection for an activity base class. The constructor registers a
 * context-available listener whose callback calls performCancel. On the first call, performCancel
 * fetches the generated component and injects this instance; the started flag makes later calls
 * skip that step. The static counters are rewritten on every call.
 */
package o;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for screens injected through BytesSizeInjector. Unlike its siblings, performCancel here is
 * not final, so subclasses may override it.
 */
public abstract class BytesSize extends CoreActivity {
    private static int sNext;
    private static int sState = 1;
    private boolean started;

    BytesSize() {
        this.started = false;
        // The anonymous listener keeps its own owner reference, set in the instance initializer,
        // and forwards each callback to performCancel.
        OnContextAvailableListener listener = new OnContextAvailableListener() {
            private static int counter = 1;
            private static int index;
            private BytesSize owner;

            @Override
            public final void onContextAvailable(Context context) {
                index = (counter + 17) % 128;
                owner.performCancel();
                index = (counter + 79) % 128;
            }

            {
                this.owner = BytesSize.this;
            }
        };
        // Registering in the constructor, before any context exists, makes performCancel run once
        // the activity's context becomes available.
        addOnContextAvailableListener(listener);
    }

    @Override
    protected void performCancel() {
        int i = sNext + 103;
        sState = i % 128;
        if (i % 2 == 0) {
            // throws NullPointerException on an even counter
            ((BytesSize) null).hashCode();
        }
        if (!this.started) {
            int i2 = sNext + 99;
            sState = i2 % 128;
            // The flag is set before the cast and inject, so if either throws, no later call
            // retries the injection.
            this.started = true;
            // The component must be a BytesSizeInjector, and this instance
            // a BytesSizeActivity, or ClassCastException is thrown.
            GeneratedComponentManager<?> holder = (GeneratedComponentManager<?>) this;
            ((BytesSizeInjector) holder.generatedComponent()).inject((BytesSizeActivity) this);
            sState = (sNext + 1) % 128;
        }
        // This counter update runs on every call, whether or not injection happened.
        int i3 = sNext + 123;
        sState = i3 % 128;
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public android.content.res.Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
