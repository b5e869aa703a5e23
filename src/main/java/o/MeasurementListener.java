/*
 * Content observer whose change callback runs on the given handler and calls
 * ContentChangeNotifier.notifyChanged, whatever the selfChange flag is.
 */
package o;

import android.database.ContentObserver;
import android.os.Handler;

final class MeasurementListener extends ContentObserver {
    MeasurementListener(MeasurementEvent measurementEvent, Handler handler) {
        super(handler);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        ContentChangeNotifier.notifyChanged();
    }
}
