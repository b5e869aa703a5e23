/*
 * Combines several message schema factories. A type counts as supported when any consulted factory
 * supports it, and its schema info comes from the first such factory in array order.
 */
package o;

final class CompositeFactory implements MessageSchemaFactory {
    private final MessageSchemaFactory[] factories;

    /**
     * The varargs array is kept as passed and needs at least two entries, since both loops index
     * up to 1.
     */
    CompositeFactory(MessageSchemaFactory... factories) {
        this.factories = factories;
    }

    // Only the first two factories are consulted.
    @Override
    public final boolean isSupported(Class<?> messageType) {
        MessageSchemaFactory[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageSchemaInfo schemaInfoFor(Class<?> messageType) {
        MessageSchemaFactory[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            MessageSchemaFactory factory = factories[i];
            if (factory.isSupported(messageType)) {
                return factory.schemaInfoFor(messageType);
            }
        }
        // When no consulted factory supports the type, the exception message carries the type's
        // class name.
        String valueOf = String.valueOf(messageType.getName());
        throw new UnsupportedOperationException(valueOf.length() != 0 ? "No factory is available for message type: ".concat(valueOf) : new String("No factory is available for message type: "));
    }
}
