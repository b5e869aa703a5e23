/*
 * Reads a value from the client's remote service using the session token and the READ descriptor,
 * stores it in the shared reference, then wakes a thread waiting on that reference's monitor.
 */
package o;

import java.util.concurrent.atomic.AtomicReference;

final class ConnectRunnable implements Runnable {
    final AtomicReference result;
    final Client client;

    @Override
    public final void run() {
        synchronized (result) {
            try {
                result.set(client.service.getRemote().readValue(client.service.getSessionInfo().getToken(),
                        Descriptors.READ));
            } finally {
                // Notifying in finally wakes the waiter even if the remote call throws; the
                // reference then keeps its earlier value.
                result.notify();
            }

            return;
        }
    }

    ConnectRunnable(Client client1, AtomicReference atomicreference) {
        client = client1;
        result = atomicreference;
    }
}
