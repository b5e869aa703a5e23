/*
 * A Handler subclass that adds no behavior; its constructors pass the optional looper and callback
 * straight to Handler.
 */
package app;

import android.os.Handler;
import android.os.Looper;

public class WorkHandler extends Handler {
    public WorkHandler() {
    }

    public WorkHandler(Looper looper) {
        super(looper);
    }

    public WorkHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
