/*
 * Message with three typed fields that serializes them in a fixed order: first, second, third.
 */
package o;

public final class TripleFieldMessage extends MessageBase
{
    private HashField first;
    private KeyField second;
    private StreamingField third;
    
    /**
     * With no arguments, all three fields stay null and toSerialized still adds them.
     */
    public TripleFieldMessage() {
        this.first = null;
        this.second = null;
        this.third = null;
    }
    
    public TripleFieldMessage(final HashField first, final KeyField second, final StreamingField third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final SerializedMessage toSerialized() {
        // Capacity 3 matches the field count, and insertion order fixes each field's position.
        final MessageBuilder messageBuilder = new MessageBuilder(3);
        messageBuilder.addField(this.first);
        messageBuilder.addField(this.second);
        messageBuilder.addField(this.third);
        return new ParamsFromBuilder(messageBuilder);
    }
}
