/*
 * Forwards popup menu item clicks to a MenuOwner through MenuOwner.dispatchMenuItemClick and
 * returns the handled flag it reports.
 */
package app;

import android.view.MenuItem;

public final class MenuItemClickForwarder implements MenuPopup.OnMenuItemClickListener {
    private static int index = 1;
    private static int counter;
    /**
     * Set in the constructor; every click is dispatched against this owner.
     */
    private MenuOwner delegate;

    public MenuItemClickForwarder(MenuOwner owner) {
        this.delegate = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = counter;
        index = (i + 71) % 128;
        boolean handled = MenuOwner.dispatchMenuItemClick(this.delegate, menuItem);
        try {
            int i2 = index;
            counter = (i2 + 43) % 128;
            int i3 = (i2 + 43) % 2;
            return handled;
        } catch (Exception e) {
            throw e;
        }
    }
}
