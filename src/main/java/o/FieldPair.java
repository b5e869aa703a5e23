/*
 * Holds two typed fields and converts between them and a positional message form. wrap passes null
 * or an existing FieldPair through unchanged and builds a new pair from any MessageOrBuilder by
 * reading positions 0 and 1. toSerialized writes first then second into a two-slot builder,
 * mirroring that order.
 */
package o;

public final class FieldPair extends MessageBase {
    FirstField first;
    SecondField second;

    public FieldPair(FirstField firstField, SecondField secondField) {
        this.first = firstField;
        this.second = secondField;
    }

    /**
     * The casts throw ClassCastException when position 0 or 1 holds a value of another type.
     */
    private FieldPair(final MessageOrBuilder messageOrBuilder) {
        this.first = (FirstField)messageOrBuilder.getField(0);
        this.second = (SecondField)messageOrBuilder.getField(1);
    }

    // Accepts null, an existing FieldPair, or a two-element source to wrap
    public static FieldPair wrap(final Object o) {
        if (o == null || o instanceof FieldPair) {
            return (FieldPair)o;
        }
        // Any other input, for example a String, is rejected with its class name in the message.
        if (!(o instanceof MessageOrBuilder)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("unknown object in factory: ");
            sb.append(o.getClass().getName());
            throw new IllegalArgumentException(sb.toString());
        }
        return new FieldPair((MessageOrBuilder)o);
    }

    @Override
    public final SerializedMessage toSerialized() {
        // Capacity 2 matches the two fields, added in the same order the private constructor reads
        // them.
        final MessageBuilder messageBuilder = new MessageBuilder(2);
        messageBuilder.addField(this.first);
        messageBuilder.addField(this.second);
        return new ParamsFromBuilder(messageBuilder);
    }
}
