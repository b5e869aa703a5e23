/*
 * Immutable record holding three strings, an enabled flag, a comparison type stored as an int, and
 * a bit mask of which fields are set. One default instance is made and registered with
 * shutdownSafeBrowsing when the class loads, and the superclass creates instances and builders
 * through the numbered dispatch method.
 */
package o;

public final class isBlePresent extends shutdownSafeBrowsing<isBlePresent, isGpsUsable> {
    private static final isBlePresent DEFAULT_INSTANCE;
    private int bitField;
    private int comparisonType_;
    private boolean enabled_;
    private String name_ = "";
    private String description_ = "";
    private String extra_ = "";

    @Override // o.shutdownSafeBrowsing
    protected final Object INotificationSideChannel(int i, Object obj, Object obj2) {
        // Dispatches on i - 1: 0 yields byte 1, 3 a new empty instance, 4 a new isGpsUsable
        // builder and 5 the shared default; 1 and any unknown value yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", LocationSettingsStates.cancel(), "", "", "", ""};
                return cancelAll(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new isBlePresent();
            case 4:
                return new isGpsUsable(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final LocationSettingsStates INotificationSideChannel() {
        // Raw ints with no LocationSettingsStates match fall back to UNKNOWN_COMPARISON_TYPE, so
        // callers never get null here.
        LocationSettingsStates cancel = LocationSettingsStates.INotificationSideChannel$Default(this.comparisonType_);
        return cancel == null ? LocationSettingsStates.UNKNOWN_COMPARISON_TYPE : cancel;
    }

    public final String RemoteActionCompatParcelizer() {
        return this.extra_;
    }

    /**
     * Each has-accessor tests one bit of bitField: 1, 2, 4, 8 or 16. For example, bitField 5 makes
     * cancelAll and INotificationSideChannel$Stub return true.
     */
    public final boolean asBinder() {
        return (this.bitField & 2) != 0;
    }

    public final boolean asInterface() {
        return this.enabled_;
    }

    public final boolean cancelAll() {
        return (this.bitField & 1) != 0;
    }

    public final String getDefaultImpl() {
        return this.name_;
    }

    public final boolean onTransact() {
        return (this.bitField & 16) != 0;
    }

    public final String read() {
        return this.description_;
    }

    public final boolean setDefaultImpl() {
        return (this.bitField & 8) != 0;
    }

    private isBlePresent() {
    }

    static isBlePresent INotificationSideChannel$Default() {
        return DEFAULT_INSTANCE;
    }

    public static isBlePresent cancel() {
        return DEFAULT_INSTANCE;
    }

    public final boolean INotificationSideChannel$Stub() {
        return (this.bitField & 4) != 0;
    }

    static {
        isBlePresent instance = new isBlePresent();
        DEFAULT_INSTANCE = instance;
        shutdownSafeBrowsing.cancelAll(isBlePresent.class, instance);
    }
}
