/*
 * Defines a message type that holds a list of RecordStore values, with one default instance
 * registered with LiteMessage at class load and returned by getInstance. access$1200 appends
 * entries with a copy-on-write step on the list, the getters read the list as it stands, and
 * dispatch answers numbered requests as ChannelRegistry does, but with a Snapshot builder.
 */
package o;

import java.util.List;

public final class ItemRegistry extends LiteMessage<ItemRegistry, Snapshot> {

    private static final ItemRegistry instance = new ItemRegistry();

    MessageList<RecordStore> items;

    static {
        LiteMessage.registerDefault(ItemRegistry.class, instance);
    }

    private ItemRegistry() {
        this.items = newMessageList();
    }

    static void access$1200(ItemRegistry registry, RecordStore recordStore) {
        // A null recordStore throws NullPointerException here, before the list can change.
        recordStore.getClass();
        MessageList<RecordStore> items = registry.items;
        // A list that is not modifiable is swapped for the list mutableCopy returns before the
        // add.
        if (!items.isModifiable()) {
            registry.items = LiteMessage.mutableCopy(items);
        }
        registry.items.add(recordStore);
    }

    public static Snapshot newBuilder() {
        return (Snapshot) instance.createBuilder();
    }

    @Override
    protected final Object dispatch(int method, Object arg0, Object arg1) {
        // Request numbers start at 1, so the switch on method - 1 maps 1 to the byte 1, 3 to
        // message info, 4 to a new message, 5 to a new Snapshot and 6 to the shared instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return buildMessageInfo(
                        instance,
                        "",
                        new Object[]{"", RecordStore.class});
            case 3:
                return new ItemRegistry();
            case 4:
                return new Snapshot(null);
            case 5:
                return instance;
            default:
                return null;
        }
    }

    /**
     * The index goes straight to the list's get; no range check happens here.
     */
    public final RecordStore getItem(int index) {
        return this.items.get(index);
    }

    static ItemRegistry getInstance() {
        return instance;
    }

    /**
     * Returns the field itself without wrapping, so whether callers can change it depends on the
     * current MessageList.
     */
    public final List<RecordStore> getItems() {
        return this.items;
    }
}
