/*
 * Holds a list of ClientSetting items as a lite protocol message. The static block creates one
 * shared default instance and registers it with LiteMessage. parseFrom and newBuilder both start
 * from that default instance. dynamicMethod answers LiteMessage's numbered requests with schema
 * info, a fresh instance, a builder or the default. addItem changes the list of the instance it is
 * given.
 */
package o;

import java.util.List;

public final class ClientSettingsBuilder extends LiteMessage<ClientSettingsBuilder, ClientSettingsMessageBuilder> {
    private static final ClientSettingsBuilder defaultInstance;
    int bitField;
    ProtoList<ClientSetting> items = emptyList();

    private ClientSettingsBuilder() {
    }

    static {
        ClientSettingsBuilder clientSettingsBuilder = new ClientSettingsBuilder();
        defaultInstance = clientSettingsBuilder;
        LiteMessage.registerDefaultInstance(ClientSettingsBuilder.class, clientSettingsBuilder);
    }

    public static ClientSettingsBuilder parseFrom(byte[] bArr, ParseExtensions extensions) {
        return LiteMessage.parseMessage(defaultInstance, bArr, extensions);
    }

    // Copies the list first when it may not be changed in place.
    static void addItem(ClientSettingsBuilder builder, ClientSetting item) {
        // Throws NullPointerException for a null item before the list is read or copied.
        item.getClass();
        ProtoList<ClientSetting> currentItems = builder.items;
        if (!currentItems.isModifiable()) {
            builder.items = LiteMessage.mutableCopy(currentItems);
        }
        builder.items.add(item);
    }

    public static ClientSettingsMessageBuilder newBuilder() {
        return (ClientSettingsMessageBuilder) defaultInstance.createBuilder();
    }

    public final List<ClientSetting> getItemsList() {
        return this.items;
    }

    public final ClientSetting getItem(int i) {
        return this.items.get(i);
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final int getBitField() {
        return this.bitField;
    }

    @Override // o.LiteMessage
    protected final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Request codes are shifted down by one, so code 4 lands in case 3 and returns a new empty
        // instance; code 2 and any unlisted code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // ClientSetting.class is passed among the schema objects, naming the element type
                // the runtime needs for the items list.
                Object[] objArr = {"", "", ClientSetting.class};
                return newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ClientSettingsBuilder();
            case 4:
                return new ClientSettingsMessageBuilder(null);
            case 5:
                return defaultInstance;
        }
    }

    static ClientSettingsBuilder getDefaultInstanceForType() {
        return defaultInstance;
    }
}
