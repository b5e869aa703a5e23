/*
 * Implements isBot with a resolver method that always returns null.
 */
package o;

final class NullResolver extends isBot {

    @Override // o.isBot
    public final resolveToLegacyUri INotificationSideChannel() {
        return null;
    }
}
