/*
 * Holds a list of getRootMenu items in a getLogoDescription container. The factory starts it
 * empty, and cancelAll and clone return a fresh container filled with this one's contents. A
 * nested holder copies a list of menus into its own ArrayList.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class isGroupDividerEnabled extends getLogoDescription<getRootMenu> {
    private isGroupDividerEnabled(getRootMenu... menus) {
        INotificationSideChannel$Default(Arrays.asList(menus));
    }

    public static isGroupDividerEnabled INotificationSideChannel() {
        return new isGroupDividerEnabled(new getRootMenu[0]);
    }

    @Override
    public final Object clone() {
        // clone returns the same kind of copy as cancelAll, not a field-by-field clone.
        return cancelAll();
    }

    @Override
    public final getLogoDescription<getRootMenu> cancelAll() {
        // The copy starts empty and then receives the items from cancel().
        getLogoDescription<getRootMenu> copy = new isGroupDividerEnabled(new getRootMenu[0]);
        copy.INotificationSideChannel$Default(cancel());
        return copy;
    }

    public static final class INotificationSideChannel {
        public final List<getRootMenu> cancel = new ArrayList<>();

        public INotificationSideChannel(List<getRootMenu> list) {
            // Copies element by element, so later changes to the passed list do not affect this
            // one; a null list throws NullPointerException.
            for (getRootMenu menu : list) {
                this.cancel.add(menu);
            }
        }

        public final List<canShowOverflowMenu> INotificationSideChannel() {
            ArrayList<canShowOverflowMenu> list = new ArrayList<>();
            for (getRootMenu menu : this.cancel) {
            }
            return list;
        }

        public final List<canShowOverflowMenu> cancel() {
            ArrayList<canShowOverflowMenu> list = new ArrayList<>();
            for (getRootMenu menu : this.cancel) {
            }
            return list;
        }
    }
}
