/*
 * Lists packet type names and declares the callbacks around packets: a handler that gets each
 * packet with an acknowledgement, and a connection that closes, accepts binary data and reports
 * events through a settable callback.
 */
package app;

public interface PacketProtocol {
    public static final String[] PACKET_TYPES = {"CONNECT", "DISCONNECT", "EVENT", "", "ERROR", "BINARY_EVENT", "BINARY_ACK"};

    public interface Handler {
        void handle(Packet packet, Ack ack);

        public interface Ack {
            void call(Object[] args);
        }
    }

    public interface Connection {
        void close();

        void close(String text);

        void onBinary(byte[] data);

        void setCallback(Callback callback);

        public interface Callback {
            void onEvent(Packet packet);
        }
    }
}
