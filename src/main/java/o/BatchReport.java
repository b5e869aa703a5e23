/*
 * Holds a lite protobuf message for a batch report: a nested result message, two enum fields
 * stored as wire numbers, and a count. Static setters write fields directly, and getters map
 * stored numbers back to enum constants and stand in defaults for unset values.
 */
package o;

public final class BatchReport extends LiteMessage<BatchReport, BatchReportBuilder> {
    /**
     * Registered with LiteMessage when the class loads, and handed back by handleMethod and
     * newBuilder.
     */
    static final BatchReport DEFAULT_INSTANCE = new BatchReport();
    BatchResult result;
    private int batchValue_;
    int clientsValue_;
    int count_;

    static {
        LiteMessage.registerDefault(BatchReport.class, DEFAULT_INSTANCE);
    }

    private BatchReport() {
    }

    static void setBatchValue(BatchReport report, Batch batch) {
        report.batchValue_ = batch.getNumber();
    }

    public static BatchReportBuilder newBuilder() {
        return (BatchReportBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setResult(BatchReport report, BatchResult value) {
        // Rejects a null result.
        value.getClass();
        report.result = value;
    }

    static void setClients(BatchReport report, Clients clients) {
        report.clientsValue_ = clients.getNumber();
    }

    public final BatchResult getResult() {
        BatchResult batchResult = this.result;
        // An unset result reads as the BatchResult default, never null, so use hasResult to tell
        // unset from default.
        return batchResult == null ? BatchResult.getDefaultInstance() : batchResult;
    }

    public final Clients getClients() {
        // A number with no matching constant yields UNRECOGNIZED instead of null, and getBatch
        // handles its field the same way.
        Clients forNumber = Clients.forNumber(this.clientsValue_);
        return forNumber == null ? Clients.UNRECOGNIZED : forNumber;
    }

    public final Batch getBatch() {
        Batch forNumber = Batch.forNumber(this.batchValue_);
        return forNumber == null ? Batch.UNRECOGNIZED : forNumber;
    }

    @Override
    protected final Object handleMethod(int i, Object obj, Object obj2) {
        Object[] objArr;
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new BatchReportBuilder(null);
                }
                return new BatchReport();
            }
            objArr = new Object[]{"", "", "", ""};
            return createMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return Byte.valueOf((byte) 1);
    }

    public final boolean hasResult() {
        return this.result != null;
    }

    public final int getCount() {
        return this.count_;
    }
}
