/*
 * Defines a type with one shared default instance, registered with setFlexLines when the class
 * loads and passed, with a GcmNetworkManager and an unregister value, to
 * setFlexLines.INotificationSideChannel to build results. The overridden notify picks what to
 * return by an integer code.
 */
package o;

public final class KeepForSdkWithFieldsAndMethods
        extends setFlexLines<KeepForSdkWithFieldsAndMethods, UserRecoverableException> {
    private static final KeepForSdkWithFieldsAndMethods instance = new KeepForSdkWithFieldsAndMethods();
    // 实例字段
    private int counter;
    GcmNetworkManager manager = GcmNetworkManager.notify;

    static {
        setFlexLines.cancelAll(KeepForSdkWithFieldsAndMethods.class, instance);
    }

    private KeepForSdkWithFieldsAndMethods() {
    }

    public static KeepForSdkWithFieldsAndMethods getInstance(GcmNetworkManager manager, unregister unregister) {
        return setFlexLines.INotificationSideChannel(instance, manager, unregister);
    }

    public static UserRecoverableException getError() {
        return (UserRecoverableException) instance.setDefaultImpl();
    }

    @Override
    protected final Object notify(int method, Object arg1, Object arg2) {
        // Codes shift down by one: 1 yields byte 1, 3 the inherited notify with two empty strings,
        // 4 a new object, 5 a new UserRecoverableException and 6 the shared instance; 2 and any
        // other code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] mergedArray = {"", ""};
                return notify(instance, "", mergedArray);
            case 3:
                return new KeepForSdkWithFieldsAndMethods();
            case 4:
                return new UserRecoverableException(null);
            case 5:
                return instance;
            default:
                return null;
        }
    }

    static void resetCounter(KeepForSdkWithFieldsAndMethods methods, int i) {
        // The int argument is unused.
        methods.counter = 0;
    }

    static KeepForSdkWithFieldsAndMethods getDefault() {
        return instance;
    }

    public final int getCounter() {
        return counter;
    }

    public final GcmNetworkManager getManager() {
        return this.manager;
    }
}
