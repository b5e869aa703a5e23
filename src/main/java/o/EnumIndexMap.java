/*
 * Builds a seven-slot int table once, at class load, with the values 1 to 7 in a fixed order; for
 * example, slot 3 holds 1 and slot 0 holds 6. MessageOperation.all() runs first, and its result is
 * discarded.
 */
package o;

final class EnumIndexMap {
    static final int[] operationOrdinals;

    static {
        MessageOperation.all();
        operationOrdinals = new int[7];
        try {
            operationOrdinals[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            operationOrdinals[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            operationOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            operationOrdinals[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            operationOrdinals[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            operationOrdinals[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            operationOrdinals[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
