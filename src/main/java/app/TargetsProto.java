/*
 * Defines a protocol-buffer message with optional options, two byte targets and an int state. A
 * shared default instance is registered with ProtoMessage when the class loads and serves as the
 * base for builders and parsing.
 */
package app;

public final class TargetsProto extends ProtoMessage<TargetsProto, TargetsProtoBuilder> {
    /**
     * Created before the static block registers it; newBuilder, parseFrom and getDefaultInstance
     * all work from this object.
     */
    static final TargetsProto DEFAULT_INSTANCE = new TargetsProto();
    OptionsProto options;
    /**
     * A fresh message returns ByteValue.EMPTY, not null, from both target getters.
     */
    ByteValue primaryTarget = ByteValue.EMPTY;
    ByteValue secondaryTarget = ByteValue.EMPTY;
    int state;

    static {
        ProtoMessage.registerDefaultInstance(TargetsProto.class, DEFAULT_INSTANCE);
    }

    private TargetsProto() {
    }

    static void setOptions(TargetsProto message, OptionsProto options) {
        // null check
        options.getClass();
        message.options = options;
    }

    static void resetState(TargetsProto message, int value) {
        message.state = 0;
    }

    public static TargetsProtoBuilder newBuilder() {
        return (TargetsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TargetsProto parseFrom(ByteValue bytes, ParseExtensions extensions) {
        return ProtoMessage.parseMessage(DEFAULT_INSTANCE, bytes, extensions);
    }

    public final OptionsProto getOptions() {
        OptionsProto optionsProto = this.options;
        // An unset options field reads as OptionsProto's default instance instead of null.
        return optionsProto == null ? OptionsProto.getDefaultInstance() : optionsProto;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request number is reduced by one before matching: 1 gives the byte 1, 3 gives
        // message info built from the default instance, 4 a new empty message, 5 a new builder,
        // and 6 the default instance. Any other number, including 2, gives null.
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
                    return new TargetsProtoBuilder(null);
                }
                return new TargetsProto();
            }
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }

    public static TargetsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getState() {
        return this.state;
    }

    public final ByteValue getSecondaryTarget() {
        return this.secondaryTarget;
    }

    public final ByteValue getPrimaryTarget() {
        return this.primaryTarget;
    }
}
