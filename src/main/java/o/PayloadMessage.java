/*
 * Message type built on LiteMessage that holds a flags int, an optional NestedMessage and a
 * GcmNetworkManager. A shared DEFAULT_INSTANCE is created and registered with
 * LiteMessage.cancelAll when the class loads. create parses against that instance, onTransact
 * derives a builder from it, and notify answers numbered requests.
 */
package o;

public final class PayloadMessage extends LiteMessage<PayloadMessage, PayloadMessageBuilder> {
    static final PayloadMessage DEFAULT_INSTANCE;
    int flags;
    NestedMessage message;
    private GcmNetworkManager manager = GcmNetworkManager.notify;

    private PayloadMessage() {
    }

    public final NestedMessage write() {
        NestedMessage nestedMessage = this.message;
        // Falls back to NestedMessage.onTransact() when no nested message has been set.
        return nestedMessage == null ? NestedMessage.onTransact() : nestedMessage;
    }

    public static PayloadMessage create(GcmNetworkManager gcmNetworkManager, ParseContext parseContext) {
        return LiteMessage.parse(DEFAULT_INSTANCE, gcmNetworkManager, parseContext);
    }

    /**
     * getClass on a null argument throws NullPointerException, so a null message fails before the
     * field is touched.
     */
    static void setMessage(PayloadMessage payloadMessage, NestedMessage nestedMessage) {
        // rejects null
        nestedMessage.getClass();
        payloadMessage.message = nestedMessage;
    }

    public static PayloadMessageBuilder onTransact() {
        return (PayloadMessageBuilder) DEFAULT_INSTANCE.setDefaultImpl();
    }

    @Override
    protected final Object notify(int i, Object obj, Object obj2) {
        // Request codes are shifted down by one. Code 1 returns byte 1, 3 calls notify on
        // DEFAULT_INSTANCE with three empty strings, 4 returns a new empty message, 5 a new
        // builder and 6 the default instance. Code 2 and any other code give null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        } else if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            return notify(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new PayloadMessage();
        } else if (i2 == 4) {
            return new PayloadMessageBuilder(null);
        } else if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    // The value argument is ignored; flags are always reset to zero.
    static void resetFlags(PayloadMessage payloadMessage, int i) {
        payloadMessage.flags = 0;
    }

    static void setManager(PayloadMessage payloadMessage, GcmNetworkManager gcmNetworkManager) {
        payloadMessage.manager = gcmNetworkManager;
    }

    static {
        PayloadMessage instance = new PayloadMessage();
        // DEFAULT_INSTANCE is set before registration, so code reached from cancelAll already
        // finds it.
        DEFAULT_INSTANCE = instance;
        LiteMessage.cancelAll(PayloadMessage.class, instance);
    }

    public static PayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final GcmNetworkManager getManager() {
        return this.manager;
    }

    public final int getInterfaceDescriptor() {
        return this.flags;
    }
}
