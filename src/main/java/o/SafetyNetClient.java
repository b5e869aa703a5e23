/*
 * Singleton with no instance state that accepts only shutdownSafeBrowsing subclasses.
 * INotificationSideChannel reports whether a type qualifies. cancelAll obtains an onCanceled for
 * such a type by calling INotificationSideChannel(3, null, null) on the object that
 * shutdownSafeBrowsing.INotificationSideChannel$Default returns.
 */
package o;

final class SafetyNetClient implements OnFailureListener {

    private static final SafetyNetClient instance = new SafetyNetClient();

    @Override
    public final boolean INotificationSideChannel(Class<?> type) {
        return shutdownSafeBrowsing.class.isAssignableFrom(type);
    }

    private SafetyNetClient() {
    }

    public static SafetyNetClient getInstance() {
        return instance;
    }

    @Override
    public final onCanceled cancelAll(Class<?> type) {
        // An unsupported type fails at once with an IllegalArgumentException that names the class.
        if (!shutdownSafeBrowsing.class.isAssignableFrom(type)) {
            String name = String.valueOf(type.getName());
            String message = name.length() != 0 ? "Unsupported message type: ".concat(name)
                    : new String("Unsupported message type: ");
            throw new IllegalArgumentException(message);
        }
        try {
            return (onCanceled) shutdownSafeBrowsing.INotificationSideChannel$Default(type.asSubclass(shutdownSafeBrowsing.class))
                    .INotificationSideChannel(3, null, null);
        } catch (Exception exception) {
            String name = String.valueOf(type.getName());
            String message = name.length() != 0 ? "Unable to get message info for ".concat(name)
                    : new String("Unable to get message info for ");
            throw new RuntimeException(message, exception);
        }
    }
}
