/*
 * Builds a fixed lookup table of seven ints when the class loads, after first calling
 * PeriodicTask$Builder.cancelAll().
 */
package o;

final class isGooglePlayServicesUid {
    static final int[] notify;

    static {
        PeriodicTask$Builder.cancelAll();
        // Each slot gets a distinct value from 1 to 7; for example, slot 3 holds 1 and slot 0
        // holds 6.
        notify = new int[7];
        try {
            // A NoSuchFieldError is swallowed, which leaves that slot at 0 while the other slots
            // are still filled.
            notify[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            notify[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            notify[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            notify[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            notify[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            notify[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            notify[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
