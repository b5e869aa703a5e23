/*
 * Protocol-buffer-style message built on ProtoMessage, with a callback field and an integer
 * status. A single default instance is registered in the static block. It serves builders, parsing
 * and getCallback's fallback.
 */
package o;

public final class RemoteResource extends ProtoMessage<RemoteResource, RemoteResourceBuilder> {
    private static final RemoteResource DEFAULT_INSTANCE = new RemoteResource();

    ResourceCallback callback;

    private int status;

    private RemoteResource() {
    }

    static void setCallback(RemoteResource remoteResource, ResourceCallback callback) {
        // getClass forces a NullPointerException for a null callback before anything is stored.
        callback.getClass();
        remoteResource.callback = callback;
    }

    public static RemoteResourceBuilder newBuilder() {
        return (RemoteResourceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteResource parseFrom(GcmNetworkManager gcmNetworkManager, ParseRegistry registry) {
        return ProtoMessage.parseMessage(DEFAULT_INSTANCE, gcmNetworkManager, registry);
    }

    @Override
    protected final Object dynamicMethod(int opCode, Object arg1, Object arg2) {
        // Dispatches on opCode minus one: opCode 1 returns byte 1, 3 the message info, 4 a fresh
        // instance, 5 a new builder and 6 the default instance; any other gives null.
        switch (opCode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object objects[] = {"", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RemoteResource();
            case 4:
                return new RemoteResourceBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ResourceCallback getCallback() {
        ResourceCallback callback = this.callback;
        // An unset callback reads as ResourceCallback's default instance.
        if (callback == null) {
            return ResourceCallback.getDefaultInstance();
        }
        return callback;
    }

    static {
        ProtoMessage.registerDefaultInstance(RemoteResource.class, DEFAULT_INSTANCE);
    }

    static void setStatus(RemoteResource remoteResource, int i) {
        remoteResource.status = i;
    }

    static RemoteResource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getStatus() {
        return this.status;
    }
}
