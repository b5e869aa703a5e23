/*
 * Defines a message type whose only field is a private flags integer, with a shared default
 * instance. The static block registers that instance with ProtoMessage, and create parses bytes
 * against it. dispatch answers the same numbered requests as the other message types, using a
 * one-entry object array for its message info. The class has no accessors for flags.
 */
package o;

public final class ConnectionFailedListenerRegistration extends ProtoMessage<ConnectionFailedListenerRegistration, FailedListenerRegistrationBuilder> {
    /**
     * This instance is package-visible and is built before the static block registers it.
     */
    static final ConnectionFailedListenerRegistration DEFAULT_INSTANCE = new ConnectionFailedListenerRegistration();
    private int flags;

    static {
        ProtoMessage.registerDefault(ConnectionFailedListenerRegistration.class, DEFAULT_INSTANCE);
    }

    private ConnectionFailedListenerRegistration() {
    }

    public static ConnectionFailedListenerRegistration create(ByteBlob data, ParseRegistry registry) {
        return ProtoMessage.parse(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    protected final Object dispatch(int i, Object obj, Object obj2) {
        // Codes 1 to 7 become cases 0 to 6. For example, i = 6 yields DEFAULT_INSTANCE, and any
        // other code outside that range yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
                return null;
            case 2:
                Object[] objArr = {""};
                return messageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConnectionFailedListenerRegistration();
            case 4:
                return new FailedListenerRegistrationBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
