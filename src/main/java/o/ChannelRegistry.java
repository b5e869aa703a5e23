/*
 * Defines a message type that holds a list of Event values, with one shared default instance
 * registered with LiteMessage when the class loads. newBuilder asks that instance for a
 * RegistryBuilder, access$1200 appends events with a copy-on-write step on the list, and dispatch
 * answers the runtime's numbered requests.
 */
package o;

public final class ChannelRegistry extends LiteMessage<ChannelRegistry,
        RegistryBuilder> {

    static final ChannelRegistry instance = new ChannelRegistry();

    private int count;

    MessageList<Event> events = newMessageList();

    private int level = 1;

    static {
        // This block must follow the instance field, because static initializers run in source
        // order; placed earlier, it would register null.
        LiteMessage.registerDefault(ChannelRegistry.class, instance);
    }

    private ChannelRegistry() {}

    public static RegistryBuilder newBuilder() {
        return (RegistryBuilder) instance.createBuilder();
    }

    static void access$1200(ChannelRegistry registry, Event event) {
        // getClass acts as the null check, so a null event throws NullPointerException before the
        // list is touched.
        event.getClass();
        MessageList<Event> events = registry.events;
        // An unmodifiable list is first replaced by the list mutableCopy returns, so the add below
        // goes to a list that accepts it.
        if (!events.isModifiable()) {
            registry.events = LiteMessage.mutableCopy(events);
        }
        registry.events.add(event);
    }

    @Override
    protected final Object dispatch(int method, Object arg0, Object arg1) {
        // Requests are numbered from 1: 1 yields the byte 1, 3 the message info, 4 a new empty
        // message, 5 a new builder and 6 the shared instance; 2 and any other number yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return buildMessageInfo(instance, "", new Object[]{"",
                        "",
                        Provider2.verifier(),
                        "",
                        Event.class});
            case 3:
                return new ChannelRegistry();
            case 4:
                return new RegistryBuilder(null);
            case 5:
                return instance;
            default:
                return null;
        }
    }
}
