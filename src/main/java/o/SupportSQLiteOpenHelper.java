/*
 * Runnable that calls Recreator.access$1400 through a weak reference, so a pending run does not
 * keep the manager alive; once the manager is collected, run does nothing.
 */
package o;

import java.lang.ref.WeakReference;

final class SupportSQLiteOpenHelper extends ClientRunnable {
    private final WeakReference<Recreator> clientManagerRef;

    SupportSQLiteOpenHelper(Recreator clientManager) {
        this.clientManagerRef = new WeakReference<>(clientManager);
    }

    @Override // o.ClientRunnable
    public final void run() {
        Recreator clientManager = this.clientManagerRef.get();
        if (clientManager == null) {
            return;
        }
        Recreator.access$1400(clientManager);
    }
}
