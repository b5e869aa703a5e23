/*
 * Message type built on LiteMessage, holding an int flags field and a NestedMessage of unknown
 * fields. One shared default instance is registered at class load. It serves as the prototype for
 * parsing and for builder creation. handleOperation answers the numbered requests that the base
 * class sends.
 */
package o;

public final class RequestMessage extends LiteMessage<RequestMessage, RequestMessageBuilder> {
    static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();
    int flags;
    NestedMessage unknownFields;

    private RequestMessage() {
    }

    public static RequestMessage parseFrom(GcmNetworkManager gcmNetworkManager, ParseContext parseContext) {
        return LiteMessage.parse(DEFAULT_INSTANCE, gcmNetworkManager, parseContext);
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when it is
        // registered here.
        LiteMessage.registerInstance(RequestMessage.class, DEFAULT_INSTANCE);
    }

    public static RequestMessageBuilder getDefaultInstance() {
        // Despite the name, this returns a new builder created from the default instance, not the
        // instance itself.
        return (RequestMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setUnknownFields(RequestMessage message, NestedMessage unknownFields) {
        // Fails fast on null.
        unknownFields.getClass();
        message.unknownFields = unknownFields;
    }

    public final NestedMessage getUnknownFields() {
        NestedMessage fields = this.unknownFields;
        // Never returns null: an unset field reads as NestedMessage's default instance.
        return fields == null ? NestedMessage.getDefaultInstance() : fields;
    }

    public final int getFlags() {
        return this.flags;
    }

    static void resetFlags(RequestMessage message, int value) {
        message.flags = 0;
    }

    /**
     * Answers the operation code handed in by the base class.
     */
    @Override
    protected final Object handleOperation(int operation, Object arg, Object arg2) {
        // Codes are 1-based. For example, operation 4 becomes case 3 and returns a fresh message.
        // Operation 2, anything at or below 0 and anything above 6 return null.
        switch (operation - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] entries = new Object[]{"", ""};
                return buildMessageInfo(DEFAULT_INSTANCE, "", entries);
            case 3:
                return new RequestMessage();
            case 4:
                return new RequestMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
