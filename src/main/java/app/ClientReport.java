/*
 * Protocol-buffer-lite style message with flags, a name and two counts. One shared default
 * instance is registered with the base class when the class loads, and builders come from it. The
 * static setters store an enum's number, not the enum itself, in an int field, and dispatch
 * answers numbered requests from the framework.
 */
package app;

public final class ClientReport extends LiteMessageBase<ClientReport, ClientReportBuilder> {
    static final ClientReport DEFAULT_INSTANCE = new ClientReport();
    int batchCount;
    int clientCount;
    int flags;
    String name = "";

    static {
        LiteMessageBase.registerDefault(ClientReport.class, DEFAULT_INSTANCE);
    }

    private ClientReport() {
    }

    static void setFlags(ClientReport report, ClientMode mode) {
        report.flags = mode.getNumber();
    }

    static void setName(ClientReport report, String name) {
        // Rejects a null name.
        name.getClass();
        report.name = name;
    }

    static void setBatchCount(ClientReport report, Batch batch) {
        report.batchCount = batch.getNumber();
    }

    public static ClientReportBuilder newBuilder() {
        return (ClientReportBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // app.LiteMessageBase
    protected final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one: 1 returns the byte 1, 3 the message info, 4 a fresh
        // instance, 5 a builder and 6 the default instance, while 2 and any other code return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return messageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ClientReport();
            case 4:
                return new ClientReportBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getFlags() {
        return this.flags;
    }
}
