/*
 * Holds a message carrying an integer mode on top of MessageBase. One shared default instance is
 * registered with the base class when the class loads. parse hands decoding to MessageBase along
 * with that default. dispatch answers numbered operation requests from the base class.
 */
package o;

public final class ModeMessage extends MessageBase<ModeMessage, ModeMessageBuilder> {
    private int mode;

    static final ModeMessage DEFAULT_INSTANCE = new ModeMessage();
    private int retries;

    private ModeMessage() {
    }

    protected final Object dispatch(int op, Object arg1, Object arg2) {
        // Subtracting one maps ops 1 to 6 onto cases 0 to 5. Op 2 and any other value return null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] info = {"", ""};
                return newInfo(DEFAULT_INSTANCE, "", info);
            case 3:
                return new ModeMessage();
            case 4:
                return new ModeMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned here
        // and a non-null instance is registered.
        MessageBase.registerDefault(ModeMessage.class, DEFAULT_INSTANCE);
    }

    public static ModeMessage parse(ByteSequence data, ParseContext context) {
        return MessageBase.parse(DEFAULT_INSTANCE, data, context);
    }

    public final int getMode() {
        return this.mode;
    }
}
