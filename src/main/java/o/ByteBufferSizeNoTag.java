package o;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for screens injected through ByteBufferSizeNoTagInjector, with the same once-per-instance
 * rule as ByteBufferSize.
 */
public abstract class ByteBufferSizeNoTag extends CoreActivity {
    private static int sNext;
    private static int sState = 1;
    private boolean started;

    ByteBufferSizeNoTag() {
        // Starting false makes the first performCancel call perform the injection.
        this.started = false;
        ByteBufferSizeNoTagListener listener = new ByteBufferSizeNoTagListener(this);
        addOnContextAvailableListener(listener);
    }

    @Override
    protected final void performCancel() {
        int i = sNext + 115;
        sState = i % 128;
        if (i % 2 == 0) {
            // throws ArithmeticException on an even counter
            int unused = 43 / 0;
        }
        if (!started) {
            // Set before inject, so a later or reentrant call never injects twice.
            started = true;
            // The component must be a ByteBufferSizeNoTagInjector, and this instance must be both
            // a MainNavigationActivity, or the casts throw
            // ClassCastException.
            Object component = ((GeneratedComponentManager<?>) this).generatedComponent();
            int i2 = sNext + 27;
            sState = i2 % 128;
            ((ByteBufferSizeNoTagInjector) component).inject((MainNavigationActivity) this);
            if (i2 % 2 == 0) {
                // throws NullPointerException on an even counter
                int length = ((Object[]) null).length;
            }
            sState = (sNext + 15) % 128;
        }
        int i3 = sState + 87;
        sNext = i3 % 128;
        if (i3 % 2 != 0) {
            // throws NullPointerException on an odd counter
            int length = ((Object[]) null).length;
        }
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
