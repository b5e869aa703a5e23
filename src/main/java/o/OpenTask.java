/*
 * Runnable that starts a Transport when it is closed or has never been opened.
 */
package o;

final class OpenTask implements Runnable {
    private Transport transport;

    OpenTask(Transport transport) {
        this.transport = transport;
    }

    @Override
    public final void run() {
        // Opening in CLOSED or null phase.
        if (this.transport.readyState == Transport.ReadyState.CLOSED ||
                this.transport.readyState == null) {
            // OPENING is set before doOpen, so a rerun meanwhile is skipped.
            this.transport.readyState = Transport.ReadyState.OPENING;
            this.transport.doOpen();
        }
    }
}
