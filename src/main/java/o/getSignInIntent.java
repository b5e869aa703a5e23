/*
 * Holds a message with a registry and a manager field, built on the generic setFlexLines base with
 * getLastDisconnectMessage as its builder type. One shared default instance is created at class
 * load and used by parsing, builder creation and the index-dispatched notify method. The manager
 * starts as GcmNetworkManager.notify, and package-level static setters replace either field on a
 * given message.
 */
package o;

public final class getSignInIntent extends setFlexLines<getSignInIntent, getLastDisconnectMessage> {
    private static final getSignInIntent defaultInstance;
    private doRead registry;
    private GcmNetworkManager manager;

    static {
        defaultInstance = new getSignInIntent();
        setFlexLines.cancelAll(getSignInIntent.class, defaultInstance);
    }

    private getSignInIntent() {
        manager = GcmNetworkManager.notify;
    }

    public static getSignInIntent parseFrom(byte[] bytes, unregister unregister) {
        return setFlexLines.notify(defaultInstance, bytes, unregister);
    }

    static void setRegistry(getSignInIntent message, doRead registry) {
        // Throws NullPointerException for a null registry before the field is assigned, so this
        // setter never stores null.
        registry.getClass();
        message.registry = registry;
    }

    public static getLastDisconnectMessage newBuilder() {
        return (getLastDisconnectMessage) defaultInstance.setDefaultImpl();
    }

    // Dispatches the generic message operations by their one-based index.
    @Override
    protected final Object notify(int i, Object arg1, Object arg2) {
        // Shifting by one maps index 1 to case 0, which returns byte 1, and index 6 to case 5, the
        // default instance; indices outside 1 to 6 give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return notify(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new getSignInIntent();
            case 4:
                return new getLastDisconnectMessage(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static void setManager(getSignInIntent message, GcmNetworkManager manager) {
        message.manager = manager;
    }

    static getSignInIntent getDefaultInstance() {
        return defaultInstance;
    }

    public final GcmNetworkManager getManager() {
        return manager;
    }
}
