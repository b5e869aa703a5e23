package app;

public final class ProtoMessageBuilder extends LiteMessageBuilder<ProtoMessage, ProtoMessageBuilder> {
    /**
     * Starts from the default message instance, as the other constructor does.
     */
    private ProtoMessageBuilder() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }

    // The argument is unused; it only gives this constructor its own signature.
    ProtoMessageBuilder(BuilderAccessTag tag) {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }
}
