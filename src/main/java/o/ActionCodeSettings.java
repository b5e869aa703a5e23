/*
 * Menu click listener that returns the result of
 * OAuthProvider$Builder$MenuHandler.handleMenuItemClick for the stored builder and the clicked
 * item.
 */
package o;

import android.view.MenuItem;

public final class ActionCodeSettings implements MenuCallbacks.Default {
    // Counters stepped on every call; their parity picks the branch.
    private static int state = 0;
    private static int seed = 1;
    private OAuthProvider$Builder builder;

    public ActionCodeSettings(OAuthProvider$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean z;
        int i = seed;
        // Equals seed + 85; seed stays 1 in this class, so this is always 86, which is even, and
        // the first branch runs.
        int i2 = ((i | 85) << 1) - (i ^ 85);
        state = i2 % 128;
        if (i2 % 2 == 0) {
            z = OAuthProvider$Builder$MenuHandler.handleMenuItemClick(this.builder, menuItem);
        } else {
            z = OAuthProvider$Builder$MenuHandler.handleMenuItemClick(this.builder, menuItem);
            int i6 = 79 / 0;
        }
        int i3 = seed;
        // Equals seed + 43, so state ends at 44 on each call.
        int i4 = (i3 & 43) + (i3 | 43);
        state = i4 % 128;
        return z;
    }
}
