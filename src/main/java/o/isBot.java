/*
 * Abstract type whose single method supplies a resolveToLegacyUri; NullResolver supplies null.
 */
package o;

public abstract class isBot {

    public abstract resolveToLegacyUri INotificationSideChannel();
}
