/*
 * Holds a status code, a description and a networkManager value in a generated-style message. A
 * shared default instance is registered in the static block, and builders are created from it. The
 * static setters write fields directly.
 */
package o;

public final class StatusMessage extends BaseMessage<StatusMessage, StatusMessageBuilder> {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    /**
     * Stores the raw number, so a code with no matching StatusValue is kept as is.
     */
    int statusCode;
    String description = "";
    /**
     * Starts as FieldValue.DEFAULT, so the getter does not return null on a fresh message.
     */
    private FieldValue networkManager = FieldValue.DEFAULT;

    static {
        BaseMessage.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    private StatusMessage() {
    }

    public static StatusMessageBuilder newBuilder() {
        return (StatusMessageBuilder) DEFAULT_INSTANCE.createDefault();
    }

    static void setDescription(StatusMessage statusMessage, String value) {
        // throws on null
        value.getClass();
        statusMessage.description = value;
    }

    static void setStatusCode(StatusMessage statusMessage, StatusValue value) {
        statusMessage.statusCode = value.getNumber();
    }

    public final StatusValue getStatusCode() {
        StatusValue statusValue = StatusValue.fromNumber(this.statusCode);
        // An unmatched stored number reads back as UNRECOGNIZED.
        return statusValue == null ? StatusValue.UNRECOGNIZED : statusValue;
    }

    @Override
    protected final Object dispatch(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StatusMessage();
            case 4:
                return new StatusMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static void setNetworkManager(StatusMessage statusMessage, FieldValue value) {
        statusMessage.networkManager = value;
    }

    static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatusMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final String getDescription() {
        return this.description;
    }

    public final FieldValue getNetworkManager() {
        return this.networkManager;
    }
}
