/*
 * Message type with a GcmNetworkManager field and an int field, built on setFlexLines. The static
 * initializer makes and registers one default instance, static helpers parse into it or start a
 * builder from it, and notify answers the base class's per-operation requests.
 */
package o;

public final class isGooglePublicSignedPackage extends setFlexLines<isGooglePublicSignedPackage, isPackageGoogleSigned> {
    private static final isGooglePublicSignedPackage instance;
    /**
     * Every new instance, the default one included, starts with GcmNetworkManager.notify.
     */
    GcmNetworkManager networkManager = GcmNetworkManager.notify;
    int state;

    private isGooglePublicSignedPackage() {
    }

    public static isGooglePublicSignedPackage INotificationSideChannel$Default(GcmNetworkManager gcmNetworkManager, unregister unregister) {
        // setFlexLines does the parsing, using the default instance as the template.
        return setFlexLines.INotificationSideChannel(instance, gcmNetworkManager, unregister);
    }

    public static isPackageGoogleSigned RemoteActionCompatParcelizer() {
        // setDefaultImpl on the default instance yields the builder, hence the cast.
        return (isPackageGoogleSigned) instance.setDefaultImpl();
    }

    public final int getInterfaceDescriptor() {
        return this.state;
    }

    public final GcmNetworkManager onTransact() {
        return this.networkManager;
    }

    @Override // o.setFlexLines
    protected final Object notify(int i, Object obj, Object obj2) {
        // i - 1 shifts the code. For example, i = 5 gives a new isPackageGoogleSigned built with
        // null, i = 4 a new empty message, i = 6 the default instance, and 2 or unknown codes give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return notify(instance, "", new Object[]{"", ""});
            case 3:
                return new isGooglePublicSignedPackage();
            case 4:
                return new isPackageGoogleSigned(null);
            case 5:
                return instance;
        }
    }

    static {
        isGooglePublicSignedPackage isgooglepublicsignedpackage = new isGooglePublicSignedPackage();
        instance = isgooglepublicsignedpackage;
        // instance is set before registration, so the registry sees the finished default object.
        setFlexLines.cancelAll(isGooglePublicSignedPackage.class, isgooglepublicsignedpackage);
    }

    static isGooglePublicSignedPackage INotificationSideChannel$Stub$Proxy() {
        return instance;
    }

    /**
     * This package-private static setter lets same-package code write state without a public
     * method.
     */
    static void access$1200(isGooglePublicSignedPackage message, int value) {
        message.state = value;
    }
}
