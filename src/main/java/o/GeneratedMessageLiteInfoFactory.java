/*
 * Supplies protobuf MessageInfo for generated lite message classes of the shaded runtime, as a
 * stateless singleton. isSupported checks whether a class is a GeneratedMessageLite subtype.
 * messageInfoFor repeats that check, then asks the class's default instance to build its message
 * info through dynamicMethod.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

final class GeneratedMessageLiteInfoFactory
implements MessageInfoFactory {
    private static final GeneratedMessageLiteInfoFactory INSTANCE = new GeneratedMessageLiteInfoFactory();

    /**
     * The constructor is private, so INSTANCE stays the only instance.
     */
    private GeneratedMessageLiteInfoFactory() {
    }

    public static GeneratedMessageLiteInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        return GeneratedMessageLite.class.isAssignableFrom(clazz);
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> clazz) {
        // Unsupported classes are rejected with IllegalArgumentException before any reflective
        // lookup happens.
        if (!GeneratedMessageLite.class.isAssignableFrom(clazz)) {
            StringBuilder builder = new StringBuilder();
            builder.append("Unsupported message type: ");
            builder.append(clazz.getName());
            throw new IllegalArgumentException(builder.toString());
        }
        try {
            return (MessageInfo)GeneratedMessageLite.getDefaultInstance(clazz.asSubclass(GeneratedMessageLite.class))
                    .dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
        }
        catch (Exception exception) {
            StringBuilder builder = new StringBuilder();
            builder.append("Unable to get message info for ");
            builder.append(clazz.getName());
            throw new RuntimeException(builder.toString(), exception);
        }
    }
}
