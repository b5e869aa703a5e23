/*
 * Reports every message type as unsupported, so schemaInfoFor throws IllegalStateException if it
 * is ever called.
 */
package o;

final class NeverMatchingFactory implements MessageSchemaFactory {
    @Override
    public final boolean isSupported(Class<?> messageType) {
        return false;
    }

    @Override
    public final MessageSchemaInfo schemaInfoFor(Class<?> messageType) {
        throw new IllegalStateException("This should never be called.");
    }
}
