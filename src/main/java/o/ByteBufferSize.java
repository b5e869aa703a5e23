package o;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for screens injected through ByteBufferSizeInjector; the listener made in the constructor
 * drives performCancel.
 */
public abstract class ByteBufferSize extends BytesSizeActivity {
    private static int sCounter;
    private static int sNext = 1;
    private boolean started = false;

    ByteBufferSize() {
        ByteBufferSizeListener listener = new ByteBufferSizeListener(this);
        addOnContextAvailableListener(listener);
    }

    @Override
    protected final void performCancel() {
        int i = sCounter + 73;
        sNext = i % 128;
        // The started flag limits injection to the first call per instance. It is set before
        // inject runs, so a later or reentrant call skips it.
        if (!started) {
            sNext = (sCounter + 47) % 128;
            started = true;
            // Requires this instance's component to be a
            // ByteBufferSizeInjector, and itself a ByteBufferSizeActivity; otherwise
            // ClassCastException.
            ByteBufferSizeInjector injector = (ByteBufferSizeInjector) ((GeneratedComponentManager<?>) this).generatedComponent();
            int i2 = sCounter + 39;
            sNext = i2 % 128;
            injector.inject((ByteBufferSizeActivity) this);
            if (i2 % 2 == 0) {
                // throws ArithmeticException on an even counter
                int unused = 94 / 0;
            }
            sNext = (sCounter + 95) % 128;
        }
        int i3 = sCounter + 67;
        sNext = i3 % 128;
        if (i3 % 2 == 0) {
            // throws NullPointerException on an even counter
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
