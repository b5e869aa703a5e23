/*
 * Handler subclass adding no behavior, bound either to the calling thread's looper or to a given
 * one.
 */
package internal;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler() {
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
