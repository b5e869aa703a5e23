/*
 * Singleton isEndIconCheckable, kept single by its private constructor, whose
 * INotificationSideChannel$Default() returns lerp.asInterface() cast to int and boxed as an
 * Integer.
 */
package o;

final class getPasswordVisibilityToggleContentDescription implements isEndIconCheckable {
    static final isEndIconCheckable cancel = new getPasswordVisibilityToggleContentDescription();

    private getPasswordVisibilityToggleContentDescription() {
    }

    @Override
    public final Object INotificationSideChannel$Default() {
        isPasswordVisibilityToggleEnabled<Long> enabled = isHelperTextEnabled.MediaSessionCompat$Token;
        return Integer.valueOf((int) lerp.asInterface());
    }
}
