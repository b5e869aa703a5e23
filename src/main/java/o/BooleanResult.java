/*
 * A builder for CommonStatusCodes that starts from its default instance. Each setter calls
 * copyOnWrite when needsCopy is set, then writes its field on the held instance and returns the
 * builder for chaining.
 */
package o;

public final class BooleanResult extends getFlex<CommonStatusCodes, BooleanResult> {
    public final BooleanResult setNetworkManager(GcmNetworkManager gcmNetworkManager) {
        // The flag is cleared after copying, so a run of setters copies at most once and later
        // writes go straight to the copy.
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        CommonStatusCodes.setNetworkManager((CommonStatusCodes) this.instance, gcmNetworkManager);
        return this;
    }

    public final BooleanResult setClients(getAllClients clients) {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        CommonStatusCodes.setClients((CommonStatusCodes) this.instance, clients);
        return this;
    }

    public final BooleanResult setText(String str) {
        if (this.needsCopy) {
            copyOnWrite();
            this.needsCopy = false;
        }
        CommonStatusCodes.setText((CommonStatusCodes) this.instance, str);
        return this;
    }

    private BooleanResult() {
        super(CommonStatusCodes.getDefaultInstance());
    }

    /**
     * The token argument is ignored, and this simply delegates to the private constructor.
     */
    BooleanResult(BatchResultToken batchResultToken) {
        this();
    }
}
