/*
 * Fills, once at class load, an int table that maps BackendResponse$Status.Stub constants to case
 * numbers 1 through 7. The array length comes from Stub.values(), and each constant minus one is
 * its index.
 */
package o;

final class TestClock {
    // Maps each method kind to its case number.
    static final int[] methodCases = new int[BackendResponse$Status.Stub.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves that
        // slot at 0 without stopping the others; slots never assigned also stay 0.
        try {
            methodCases[BackendResponse$Status.Stub.NEW_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodCases[BackendResponse$Status.Stub.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodCases[BackendResponse$Status.Stub.MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodCases[BackendResponse$Status.Stub.DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodCases[BackendResponse$Status.Stub.PARSER - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodCases[BackendResponse$Status.Stub.GET_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            methodCases[BackendResponse$Status.Stub.SET_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
