/*
 * Resolves a value from the client's remote service using the session token and the interface
 * descriptor, stores it in the shared reference, and wakes a thread waiting on it.
 */
package o;

import java.util.concurrent.atomic.AtomicReference;

final class SyncResultRunnable implements Runnable {
    final AtomicReference result;
    final Client client;

    @Override
    public final void run() {
        synchronized (result) {
            try {
                result.set(client.service.getRemote().resolveValue(client.service.getSessionInfo().getToken(),
                        Descriptors.INTERFACE_DESCRIPTOR));
            } finally {
                // The waiter must wait on this same reference object; notifying in finally wakes
                // it even if resolveValue throws, and the reference then keeps its earlier value.
                result.notify();
            }

            return;
        }
    }

    SyncResultRunnable(Client client1, AtomicReference atomicreference) {
        client = client1;
        result = atomicreference;
    }
}
