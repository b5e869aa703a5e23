/*
 * Builder that edits a NetworkMessage starting from its default instance. Each setter first calls
 * copyOnWrite and clears isBuilt when a build already happened, so a built message is not changed
 * in place, then returns this for chaining.
 */
package o;

public final class NetworkMessageBuilder extends MessageBuilder<NetworkMessage, NetworkMessageBuilder> {
    private NetworkMessageBuilder() {
        super(NetworkMessage.getDefaultInstance());
    }

    public final NetworkMessageBuilder setValue(int i) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        NetworkMessage.access$1200((NetworkMessage) this.instance, i);
        return this;
    }

    public final NetworkMessageBuilder setNetworkManager(GcmNetworkManager gcmNetworkManager) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        NetworkMessage.setNetworkManager((NetworkMessage) this.instance, gcmNetworkManager);
        return this;
    }

    NetworkMessageBuilder(GoogleApiClient googleApiClient) {
        this();
    }
}
