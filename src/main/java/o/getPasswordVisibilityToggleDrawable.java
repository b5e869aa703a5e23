/*
 * Singleton isEndIconCheckable, kept single by its private constructor, whose
 * INotificationSideChannel$Default() returns R$xml.INotificationSideChannel$Stub() as an Object.
 */
package o;

final class getPasswordVisibilityToggleDrawable implements isEndIconCheckable {
    static final isEndIconCheckable INotificationSideChannel$Default = new getPasswordVisibilityToggleDrawable();

    private getPasswordVisibilityToggleDrawable() {
    }

    @Override
    public final Object INotificationSideChannel$Default() {
        isPasswordVisibilityToggleEnabled<Long> enabled = isHelperTextEnabled.MediaSessionCompat$Token;
        return R$xml.INotificationSideChannel$Stub();
    }
}
