/*
 * Forwards each menu item event, with the stored handler, to a static helper and returns its
 * boolean, while updating two static counters.
 */
package o;

import android.view.MenuItem;

public final class confirmPasswordReset implements setWrappedDrawable.Default {
    private static int flag = 1;
    private static int state = 0;
    private registerBreadcrumbHandler handler;

    public confirmPasswordReset(registerBreadcrumbHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean INotificationSideChannel$Default(MenuItem menuItem) {
        // counter updates around the call; they do not affect the result
        int r2 = ((state | 107) << 1) - (state ^ 107);
        // Both counters are static and shared by all instances; with state 0, r2 is 214 - 107 =
        // 107, so flag becomes 107.
        flag = r2 % 128;
        boolean result = registerBreadcrumbHandler$getDefaultImpl.notify(this.handler, menuItem);
        int r4 = ((flag ^ 77 | (flag & 77)) << 1) - ~-((flag | 77) & ~(flag & 77)) - 1;
        state = r4 % 128;
        return result;
    }
}
