/*
 * Message type with a single int field, built on setFlexLines. One default instance is made and
 * registered in the static initializer, both static accessors return it, and the base class asks
 * notify for per-type objects by operation code.
 */
package o;

public final class isGooglePlayServicesAvailable extends setFlexLines<isGooglePlayServicesAvailable, setDefaultNotificationChannelId> {
    private static final isGooglePlayServicesAvailable instance;
    private int state;

    private isGooglePlayServicesAvailable() {
    }

    public static isGooglePlayServicesAvailable RemoteActionCompatParcelizer() {
        return instance;
    }

    public final int getInterfaceDescriptor() {
        // state defaults to 0.
        return this.state;
    }

    @Override // o.setFlexLines
    protected final Object notify(int i, Object obj, Object obj2) {
        // Codes are shifted by one. For i = 4, i - 1 = 3 gives a new empty message; i = 5 gives a
        // builder, i = 6 the default instance, i = 1 the byte 1, and 2 or unknown codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return notify(instance, "", new Object[]{""});
            case 3:
                return new isGooglePlayServicesAvailable();
            case 4:
                return new setDefaultNotificationChannelId(null);
            case 5:
                return instance;
        }
    }

    static {
        isGooglePlayServicesAvailable isgoogleplayservicesavailable = new isGooglePlayServicesAvailable();
        // instance is assigned before registration, so the registry never receives null.
        instance = isgoogleplayservicesavailable;
        setFlexLines.cancelAll(isGooglePlayServicesAvailable.class, isgoogleplayservicesavailable);
    }

    static isGooglePlayServicesAvailable INotificationSideChannel$Stub$Proxy() {
        return instance;
    }
}
