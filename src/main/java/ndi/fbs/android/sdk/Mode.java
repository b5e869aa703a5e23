/*
 * Defines three modes, each carrying a fixed integer code, with conversions from loose strings and
 * to lowercase names.
 */
package ndi.fbs.android.sdk;

public enum Mode {
    Verify(2), Enrol(3), Device(4);

    private int intValue;

    Mode(int value) {
        intValue = value;
    }

    /**
     * Maps "nobot" and "enrol" to Enrol, "device" to Device, and any other string to Verify; a
     * null value throws.
     */
    public final Mode fromString(String value) {
        if(value.equals("nobot") ||
                value.equals("enrol")) {
            return Mode.Enrol;
        }
        return value.equals("device") ? Mode.Device : Mode.Verify;
    }

    public final int toInt() {
        return intValue;
    }

    @Override
    public final String toString() {
        // Lowercases the constant name, so Verify prints as "verify".
        return super.toString().toLowerCase();
    }
}
