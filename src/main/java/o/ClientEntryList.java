/*
 * Message type holding a repeated list of ClientEntry values, built on LiteMessage with a single
 * default instance created and registered in the static block. The list starts empty and is
 * swapped for a mutable copy before the first add, and dispatch answers the base class's requests.
 */
package o;

public final class ClientEntryList extends LiteMessage<ClientEntryList, ClientEntryListBuilder> {

    static final ClientEntryList DEFAULT_INSTANCE;

    public static ClientEntryListBuilder newBuilder(){
        return (ClientEntryListBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    static {
        DEFAULT_INSTANCE = new ClientEntryList();
        LiteMessage.registerDefault(ClientEntryList.class, DEFAULT_INSTANCE);
    }

    MessageList<ClientEntry> clients;
    int bitField;

    private ClientEntryList() {
        this.clients = emptyList();
    }

    /**
     * A null client fails with NullPointerException from getClass() before the list is touched.
     */
    static void addClient(final ClientEntryList list, final ClientEntry client) {
        // null check
        client.getClass();
        final MessageList<ClientEntry> clients = list.clients;
        if (!clients.isMutable()) {
            list.clients = LiteMessage.mutableCopyOf(clients);
        }
        list.clients.add(client);
    }

    public final ClientEntry getClient(final int n) {
        return this.clients.get(n);
    }

    @Override
    protected final Object dispatch(final int n, final Object o, final Object o2) {
        // Maps the request code n to a result: 1 gives byte 1, 3 the messageInfo data, 4 a fresh
        // instance, 5 a new builder, 6 the default instance, and anything else null.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return ClientEntryList.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ClientEntryListBuilder(null);
            }
            case 3: {
                return new ClientEntryList();
            }
            case 2: {
                final Object[] array = {"", "", ClientEntry.class};
                return messageInfo(ClientEntryList.DEFAULT_INSTANCE, "", array);
            }
            default: {
                return null;
            }
        }
    }
}
