package auth;

public final class MessageBuilder extends GeneratedBuilder<GeneratedMessage, MessageBuilder> {
    private MessageBuilder() {
        super(GeneratedMessage.DEFAULT_INSTANCE);
    }

    public final MessageBuilder setValue(int i) {
        // A built message is copied first, so setting the value does not alter the message already
        // built.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        GeneratedMessage.setFlag((GeneratedMessage) this.message, 16);
        ((GeneratedMessage) this.message).value = i;
        return this;
    }

    MessageBuilder(SafetyNetClientImpl marker) {
        super(GeneratedMessage.DEFAULT_INSTANCE);
    }
}
