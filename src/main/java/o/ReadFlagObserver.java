/*
 * Content observer that records any change notification by setting the shared
 * ContentChangeFlags.read flag to true.
 */
package o;

import android.database.ContentObserver;
import android.os.Handler;

final class ReadFlagObserver extends ContentObserver {
    ReadFlagObserver(Handler handler) {
        super(null);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        ContentChangeFlags.read.set(true);
    }
}
