/*
 * Message type whose dynamicMethod answers requests by number: 3 yields its field layout info, 4 a
 * new empty instance, 5 a new builder, and any other number the shared default instance.
 */
package app;

public final class TagListMessage extends LiteMessage<TagListMessage, TagListMessageBuilder> {
    static final TagListMessage DEFAULT_INSTANCE = new TagListMessage();
    private int bits;
    private int bits2;
    private int bits3;
    private int flags;
    private ProtoList<String> tags = emptyList();

    private TagListMessage() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object arg0, Object arg1) {
        switch (i - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", FieldVerifiers.get(), "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TagListMessage();
            case 4:
                return new TagListMessageBuilder(null);
            default:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, since static initializers run in textual order,
        // so the instance registered is never null.
        LiteMessage.registerDefaultInstance(TagListMessage.class, DEFAULT_INSTANCE);
    }
}
