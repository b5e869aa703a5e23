/*
 * Defines a message type with a flags integer and a manager blob, built around one shared default
 * instance. The static block registers that instance with ProtoMessage. create parses bytes using
 * the default instance as the prototype, and newBuilder asks the same instance for a builder. The
 * static setters change fields on a given instance directly. dispatch answers numbered requests
 * from the base class, such as making a new empty message, a builder or the message info.
 */
package o;

public final class ConnectionCallbacksRegistration extends ProtoMessage<ConnectionCallbacksRegistration, CallbacksRegistrationBuilder> {
    /**
     * This initializer runs before the static block below, because static initializers run in
     * textual order. So registerDefault always receives a non-null instance.
     */
    private static final ConnectionCallbacksRegistration DEFAULT_INSTANCE = new ConnectionCallbacksRegistration();
    int flags;
    /**
     * The field starts as ByteBlob.EMPTY, so getManager on a new or default message returns EMPTY
     * rather than null.
     */
    private ByteBlob manager = ByteBlob.EMPTY;

    static {
        ProtoMessage.registerDefault(ConnectionCallbacksRegistration.class, DEFAULT_INSTANCE);
    }

    private ConnectionCallbacksRegistration() {
    }

    public static ConnectionCallbacksRegistration create(ByteBlob data, ParseRegistry registry) {
        return ProtoMessage.parse(DEFAULT_INSTANCE, data, registry);
    }

    public final ByteBlob getManager() {
        return this.manager;
    }

    static void setManager(ConnectionCallbacksRegistration connectionCallbacksRegistration, ByteBlob manager) {
        // The value is stored without any check, so a null argument is kept as given.
        connectionCallbacksRegistration.manager = manager;
    }

    // Resets the flags to zero; the value argument is not used.
    static void clearFlags(ConnectionCallbacksRegistration connectionCallbacksRegistration, int value) {
        connectionCallbacksRegistration.flags = 0;
    }

    public final int getFlags() {
        return this.flags;
    }

    public static CallbacksRegistrationBuilder newBuilder() {
        return (CallbacksRegistrationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static ConnectionCallbacksRegistration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dispatch(int i, Object obj, Object obj2) {
        // Request codes 1 to 7 map to cases 0 to 6. For example, i = 4 gives case 3 and a fresh
        // empty message. Codes 2, 7 and anything outside 1 to 7 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                // The message info is built from the default instance and a two-entry object
                // array.
                return messageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConnectionCallbacksRegistration();
            case 4:
                return new CallbacksRegistrationBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
