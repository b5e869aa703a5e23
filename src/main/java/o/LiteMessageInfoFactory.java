/*
 * Singleton MessageInfoSource that handles only LiteMessage types. It gets a class's schema info
 * by asking that class's default instance for BUILD_INFO through dynamicMethod.
 */
package o;

final class LiteMessageInfoFactory implements MessageInfoSource {
    private static final LiteMessageInfoFactory INSTANCE = new LiteMessageInfoFactory();

    private LiteMessageInfoFactory() {
    }

    public static LiteMessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        // True for LiteMessage itself and any subclass.
        return LiteMessage.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class<?> cls) {
        // Checked again here so a direct call with an unsupported class fails with
        // IllegalArgumentException naming the class.
        if (!LiteMessage.class.isAssignableFrom(cls)) {
            String name = String.valueOf(cls.getName());
            String message = name.length() != 0 ? "Unsupported message type: ".concat(name)
                    : new String("Unsupported message type: ");
            throw new IllegalArgumentException(message);
        }
        // Any exception from the default-instance lookup or dynamicMethod is rethrown as a
        // RuntimeException that keeps the cause.
        try {
            return (MessageSchemaInfo) LiteMessage.defaultInstance(cls.asSubclass(LiteMessage.class))
                    .dynamicMethod(LiteMessage.MethodKind.BUILD_INFO, null, null);
        } catch (Exception e) {
            String name = String.valueOf(cls.getName());
            String message = name.length() != 0 ? "Unable to get message info for ".concat(name)
                    : new String("Unable to get message info for ");
            throw new RuntimeException(message, e);
        }
    }
}
