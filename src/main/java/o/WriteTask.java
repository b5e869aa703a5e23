package o;

import io.socket.utf8.UTF8Exception;

final class WriteTask implements Runnable {
    private Transport transport;
    private Packet[] packets;

    /**
     * Keeps the caller's array, not a copy.
     */
    WriteTask(Transport transport, Packet[] packets) {
        this.transport = transport;
        this.packets = packets;
    }

    @Override
    public final void run() {
        /**
         * Make sure the transport is in a writable state, i.e., the OPEN phase.
         * Transport cannot write if it is not in the OPEN phase. If not, let's
         * throw AN EXCEPTION to indicate something is wrong.
         */
        if (transport.readyState != Transport.ReadyState.OPEN) {
            throw new RuntimeException("Transport not open");
        }
        // Proceed writing packets to the transport layer.
        try {
            // UTF8Exception is checked and run cannot declare it, so it is rethrown wrapped in
            // RuntimeException.
            transport.write(packets);
        } catch (UTF8Exception e) {
            throw new RuntimeException(e);
        }
    }
}
