/*
 * Runnable that closes a Transport only while it is opening or open, then marks it CLOSED and
 * emits "close".
 */
package o;

final class CloseTask implements Runnable {
    private Transport transport;

    CloseTask(Transport transport) {
        this.transport = transport;
    }

    @Override
    public final void run() {
        // Closing in OPENING/OPEN phase.
        if (transport.readyState == Transport.ReadyState.OPENING ||
                transport.readyState == Transport.ReadyState.OPEN) {
            transport.doClose();

            // Set after doClose, so a later run finds CLOSED and skips.
            transport.readyState = Transport.ReadyState.CLOSED;
            transport.emit("close");
        }
    }
}
