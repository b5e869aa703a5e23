/*
 * Passes the given value, together with the static
 * AuthPromptFailureException.INotificationSideChannel$Stub, to the exception's
 * INotificationSideChannel$Default and returns that result unchanged.
 */
package o;

public final class Camera2Config$DefaultProvider
{
    public static getCompoundPaddingRight.notify wrap(final AuthPromptFailureException authPromptFailureException, final getCompoundPaddingRight.notify value) {
        return authPromptFailureException.INotificationSideChannel$Default(AuthPromptFailureException.INotificationSideChannel$Stub, value);
    }
}
