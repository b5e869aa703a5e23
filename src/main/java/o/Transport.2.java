/*
 * Abstract base for transports that copies connection settings from Options, keeps a readyState
 * that the open, close and write tasks check and change, and decodes incoming text or binary data
 * into packets emitted as "packet" events; subclasses implement doOpen, doClose and write.
 */
package o;

import io.socket.utf8.UTF8Exception;

import java.util.Map;

public abstract class Transport extends EventEmitter {
    public boolean reconnection;
    public String name;
    public String path;
    public TransportAgent.Handle agent;
    public Map<String, String> query;
    public boolean secure;
    public String namespace;
    /**
     * Starts null; OpenTask treats null like CLOSED.
     */
    public ReadyState readyState;
    public String hostname;
    public TransportPolicy.Handle policy;
    public int port;
    public boolean multiplexed;

    /**
     * Copies settings only; timeout, name and reconnection are not set from opts.
     */
    public Transport(Options opts) {
        this.hostname = opts.hostname;
        this.path = opts.path;
        this.port = opts.port;
        this.multiplexed = opts.multiplexed;
        this.query = opts.query;
        this.namespace = opts.namespace;
        this.secure = opts.secure;
        this.agent = opts.agent;
        this.policy = opts.policy;
    }

    protected abstract void doClose();

    protected abstract void doOpen();

    protected abstract void write(Packet[] packets) throws UTF8Exception;

    public void send(String packet) {
        emit("packet", PacketParser.decodeText(packet));
    }

    /**
     * Binary payloads use decodeBinary; both overloads emit the same event.
     */
    public void send(byte[] data) {
        emit("packet", PacketParser.decodeBinary(data));
    }

    public enum ReadyState {
        OPENING,
        OPEN,
        CLOSED,
        PAUSED;

        /**
         * Lowercases the constant name, e.g. OPENING becomes "opening".
         */
        @Override
        public final String toString() {
            return super.toString().toLowerCase();
        }
    }

    public static class Options {
        public int timeout = -1;
        public String hostname;
        public TransportPolicy.Handle policy;
        public TransportAgent.Handle agent;
        public Map<String, String> query;
        public boolean multiplexed;
        public String namespace;
        public String path;
        public int port = -1;
        public boolean secure;

    }
}
