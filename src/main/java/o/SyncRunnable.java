/*
 * Fetches properties from the fetcher's service and uses the AtomicReference both as the result
 * holder and as the monitor a waiter blocks on. run holds that monitor, stores the service's reply
 * and calls onFinished on success. It calls notify on every exit path, including the early return,
 * the RemoteException and any other throwable, which is rethrown.
 */
package o;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

final class SyncRunnable implements Runnable {
    final boolean includeSystem;
    final AtomicReference result;
    final FetchRequest request;
    final Fetcher fetcher;

    SyncRunnable(Fetcher fetcher, AtomicReference atomicReference, FetchRequest fetchRequest, boolean z) {
        this.fetcher = fetcher;
        this.result = atomicReference;
        this.request = fetchRequest;
        this.includeSystem = z;
    }

    @Override
    public final void run() {
        // notify is legal only while holding the monitor, so all fetching and signalling happen
        // inside this block.
        synchronized (this.result) {
            try {
                try {
                    UploadService uploadService = this.fetcher.service;
                    // With no service connected, the result is left unset before the waiter is
                    // woken.
                    if (uploadService == null) {
                        this.fetcher.writer.logger().error()
                                .log("Failed to get all user properties; not connected to service");
                        this.result.notify();
                        return;
                    }
                    ClientFactory.Default.create(this.request);
                    this.result.set(uploadService.fetch(this.request, this.includeSystem));
                    this.fetcher.onFinished();
                } catch (RemoteException e) {
                    this.fetcher.writer.logger().error()
                            .logWithValue("Failed to get all user properties; remote exception", e);
                    this.result.notify();
                    return;
                }
            } catch (Throwable th) {
                this.result.notify();
                throw th;
            }
            this.result.notify();
        }
    }
}
