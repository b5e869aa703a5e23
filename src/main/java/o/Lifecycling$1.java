/*
 * Decoder that accepts every source and options, and wraps a File source in a
 * LiveData$LifecycleBoundObserver, ignoring width, height and options.
 */
package o;

import java.io.File;

public final class Lifecycling$1
implements requireDialog {
    @Override
    public final isRemoving INotificationSideChannel(Object source, int width, int height, instantiate options) {
        File file = (File) source;
        return new LiveData$LifecycleBoundObserver(file);
    }
    
    @Override
    public final boolean notify(Object source, instantiate options) {
        return true;
    }
}
