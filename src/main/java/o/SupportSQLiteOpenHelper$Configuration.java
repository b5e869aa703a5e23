/*
 * Handler on the given looper that does work for a SupportSQLiteStatement: message 1 carries a
 * SavedStateRegistry$1 whose deliver receives the connection, and message 2 carries a
 * RuntimeException that is thrown on the looper's thread.
 */
package o;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class SupportSQLiteOpenHelper$Configuration extends MessageHandler {
    final SupportSQLiteStatement connection;

    SupportSQLiteOpenHelper$Configuration(SupportSQLiteStatement clientConnection, Looper looper) {
        super(looper);
        this.connection = clientConnection;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            ((SavedStateRegistry$1) message.obj).deliver(this.connection);
        } else if (what == 2) {
            // Rethrows the posted exception on this looper's thread rather than on the thread that
            // posted it.
            throw ((RuntimeException) message.obj);
        } else {
            // Other codes are only logged under GACStateManager, such as "Unknown message id: 5".
            int id = message.what;
            StringBuilder sb = new StringBuilder(31);
            sb.append("Unknown message id: ");
            sb.append(id);
            Log.w("GACStateManager", sb.toString());
        }
    }
}
