/*
 * Handles a menu item selection by passing the item and the stored BrowserFragment to
 * BrowserFragmentStub.handleItem and returning its answer unchanged. Two static counters, shared
 * by all instances, are stepped around that call but never affect the result.
 */
package o;

import android.view.MenuItem;

public final class FirebaseAuthRegistrar implements MenuCallbacks.MenuItemSelectListener {
    private static int lastState;
    private static int state;
    private BrowserFragment browser;

    public FirebaseAuthRegistrar(BrowserFragment browserFragment) {
        this.browser = browserFragment;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // both counters are stepped around the delegated call
        int n2 = state;
        // Reduces to state + 29, kept below 128. From the initial state 0, lastState becomes 29.
        int n3 = ((n2 ^ 0x1D | n2 & 0x1D) << 1) - (~n2 & 0x1D | n2 & ~0x1D);
        lastState = n3 % 128;
        int n4 = n3 % 2;
        BrowserFragment browserFragment = this.browser;
        boolean handled = BrowserFragmentStub.handleItem(browserFragment, menuItem);
        int n5 = lastState;
        // Reduces to lastState + 9, so state goes from 0 to 38 on the first call and gains 38, mod
        // 128, on each later one.
        int n6 = (n5 & 0xA) + (n5 | 0xA) - 1;
        state = n6 % 128;
        int n7 = n6 % 2;
        return handled;
    }

    static {
        lastState = 1;
    }
}
