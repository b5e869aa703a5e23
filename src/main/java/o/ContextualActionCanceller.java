/*
 * Forwards each result it receives to the stored ResultHandler through the static
 * ResultHandler.handleResult, casting it to ResultPayload first.
 */
package o;

public final class ContextualActionCanceller implements ResultListener {
    private static int branchState;
    private static int branchSeed = 1;
    private ResultHandler handler;

    public ContextualActionCanceller(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(Object result) {
        int i = branchState;
        int i2 = (i & 77) + (i | 77);
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            ResultHandler.handleResult(this.handler, (ResultPayload) result);
            int i3 = 73 / 0;
            return;
        }
        ResultHandler.handleResult(this.handler, (ResultPayload) result);
    }
}
