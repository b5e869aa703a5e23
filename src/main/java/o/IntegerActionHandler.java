/*
 * Passes an Integer to IntegerCancelHelper.cancel with the stored helper, and records counter
 * values in lastIndex before and after.
 */
package o;

public final class IntegerActionHandler implements ActionHandler{

    private static int defaultIndex = 1;
    private IntegerCancelHelper helper;
    private static int lastIndex = 0;

     public IntegerActionHandler(IntegerCancelHelper integerCancelHelper) {
        this.helper = integerCancelHelper;
    }

    @Override
    public final void handle(Object data) {
        // call counter bookkeeping
        int unwrappedData = defaultIndex;
        // (a & 108) + (a | 108) equals a + 108, so this is defaultIndex + 107, which is 108 at the
        // start.
        int unwrappedData2 = (unwrappedData & 108) + (unwrappedData | 108) - 1;
        int unwrappedData3 = unwrappedData2 % 128;
        lastIndex = unwrappedData3;
        IntegerCancelHelper.cancel(this.helper, (Integer) data);
        int unwrappedData5 = defaultIndex;
        // This equals defaultIndex + 103. defaultIndex is never written, so each call leaves
        // lastIndex at 104.
        int unwrappedData6 = (((104 | unwrappedData5) << 1) - (unwrappedData5 ^ 104)) - 1;
        lastIndex = unwrappedData6 % 128;
    }
}
