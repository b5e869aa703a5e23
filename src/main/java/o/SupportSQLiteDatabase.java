/*
 * Handler bound to the given looper that turns message codes into calls on a Recreator: code 1
 * calls connect and code 2 calls access$1400, both on the looper's thread.
 */
package o;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class SupportSQLiteDatabase extends MessageHandler {
    final Recreator clientManager;

    SupportSQLiteDatabase(Recreator clientManager, Looper looper) {
        super(looper);
        this.clientManager = clientManager;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        // Any code other than 1 or 2 is only logged; for example, what 7 logs "Unknown message id:
        // 7" under GoogleApiClientImpl.
        if (what != 1) {
            if (what != 2) {
                int id = message.what;
                StringBuilder sb = new StringBuilder(31);
                sb.append("Unknown message id: ");
                sb.append(id);
                Log.w("GoogleApiClientImpl", sb.toString());
                return;
            }
            Recreator.access$1400(this.clientManager);
            return;
        }
        Recreator.connect(this.clientManager);
    }
}
