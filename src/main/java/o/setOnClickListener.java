/*
 * Holds an int value and a GcmNetworkManager on top of setFlexLines. A single default instance is
 * built in the static block and registered with setFlexLines. parseFrom and newBuilder both start
 * from that default instance. Callers obtain new instances and builders through the notify
 * dispatcher rather than the private constructor. resetValue lets code in the same package
 * overwrite value directly.
 */
package o;

public final class setOnClickListener extends setFlexLines<setOnClickListener, Scopes> {
    private static final setOnClickListener DEFAULT_INSTANCE;
    private int value;
    /**
     * Each instance starts with GcmNetworkManager.notify.
     */
    GcmNetworkManager networkManager = GcmNetworkManager.notify;

    private setOnClickListener() {
    }

    public static setOnClickListener parseFrom(GcmNetworkManager manager, unregister unregister) {
        return setFlexLines.INotificationSideChannel(DEFAULT_INSTANCE, manager, unregister);
    }

    public static Scopes newBuilder() {
        return (Scopes) DEFAULT_INSTANCE.setDefaultImpl();
    }

    /**
     * Writes value directly, so the same instance can change after being handed out.
     */
    static void resetValue(setOnClickListener listener, int newValue) {
        listener.value = newValue;
    }

    static setOnClickListener getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final GcmNetworkManager getNetworkManager() {
        return this.networkManager;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    protected final Object notify(int i, Object obj, Object obj2) {
        // The switch is on i minus one. For example, i of 4 reaches case 3 and returns a fresh
        // instance, i of 5 returns a new Scopes, and i of 6 returns the default instance. i of 2,
        // and any value outside 1 to 6, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return notify(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new setOnClickListener();
            case 4:
                return new Scopes(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default instance is created and registered here, before parseFrom or newBuilder can
        // use it.
        setOnClickListener defaultInstance = new setOnClickListener();
        DEFAULT_INSTANCE = defaultInstance;
        setFlexLines.cancelAll(setOnClickListener.class, defaultInstance);
    }
}
