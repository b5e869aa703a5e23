package o;

public final class KeepForSdkWithMembers extends setFlexLines<KeepForSdkWithMembers, KeepName> {
    static final KeepForSdkWithMembers instance = new KeepForSdkWithMembers();

    static {
        setFlexLines.cancelAll(KeepForSdkWithMembers.class, instance);
    }

    private KeepForSdkWithMembers() {
    }

    public static KeepForSdkWithMembers notify(GcmNetworkManager manager, unregister unregister) {
        return setFlexLines.INotificationSideChannel(instance, manager, unregister);
    }

    @Override
    protected final Object notify(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return notify(instance, "\u0000\u0000", null);
            case 3:
                return new KeepForSdkWithMembers();
            case 4:
                return new KeepName(null);
            case 5:
                return instance;
            default:
                return null;
        }
    }
}
