/*
 * Base presenter that builds and keeps up to date a menu view for a setPositiveButton menu. The
 * steps run in order: initForMenu stores the menu, getMenuView inflates the view once and fills
 * it, and updateMenuView matches child views to the menu's visible items. Subclasses bind item
 * data in bindItemView and may filter items or veto removals. Close and submenu events go to the
 * stored callback, which may be null.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class setOnCancelListener implements dismiss {
    /**
     * Receives close and submenu events; when null, those events are dropped.
     */
    public dismiss.cancelAll callback;
    public int id;
    public setPositiveButton menu;
    public setBackgroundResource menuView;
    private int menuLayoutRes;
    private LayoutInflater inflater;
    public Context menuContext;
    private int itemLayoutRes;
    public Context context;

    @Override
    public void initForMenu(Context context, setPositiveButton menu) {
        this.menuContext = context;
        LayoutInflater.from(context);
        this.menu = menu;
    }

    // The layout arguments are ignored; the default action menu layouts are always used.
    public setOnCancelListener(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menuLayoutRes = com.jallelor.sdk.R.layout.abc_action_menu_layout;
        this.itemLayoutRes = com.jallelor.sdk.R.layout.abc_action_menu_item_layout;
    }

    /**
     * The view is inflated only on the first call and cached, so later calls return the same view
     * whatever parent they pass.
     */
    public setBackgroundResource getMenuView(ViewGroup viewParent) {
        if (this.menuView == null) {
            // attachToRoot is false, so the new view is not added to viewParent here.
            this.menuView = (setBackgroundResource) this.inflater.inflate(this.menuLayoutRes, viewParent, false);
            this.menuView.initialize(this.menu);
            updateMenuView(true);
        }
        return this.menuView;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        // The cast requires the menu view to be a ViewGroup; before getMenuView runs, the null
        // check makes this a no-op.
        ViewGroup viewGroup = (ViewGroup) this.menuView;
        if (viewGroup == null) {
            return;
        }
        setPositiveButton currentMenu = this.menu;
        // i is the next child slot to fill and counts the included items placed so far.
        int i = 0;
        if (currentMenu != null) {
            // Action items are flagged before the visible items are read.
            currentMenu.flagActionItems();
            ArrayList<setRecycleOnMeasureEnabled> visibleItems = this.menu.getVisibleItems();
            int size = visibleItems.size();
            int index = 0;
            while (index < size) {
                setRecycleOnMeasureEnabled item = visibleItems.get(index);
                if (shouldIncludeItem(item)) {
                    View childAt = viewGroup.getChildAt(i);
                    // The item a reused child showed before is read so a rebind to a different
                    // item can be detected.
                    setRecycleOnMeasureEnabled oldItem = childAt instanceof setBackgroundResource.notify ? ((setBackgroundResource.notify) childAt).getItemData() : null;
                    View itemView = getItemView(item, childAt, viewGroup);
                    if (item != oldItem) {
                        // When a view is rebound to a different item, its pressed state and
                        // drawable animations are reset so no leftover highlight shows.
                        itemView.setPressed(false);
                        itemView.jumpDrawablesToCurrentState();
                    }
                    // A freshly inflated view must leave any former parent before it is inserted
                    // at slot i, because Android lets a view have only one parent.
                    if (itemView != childAt) {
                        ViewGroup oldParent = (ViewGroup) itemView.getParent();
                        if (oldParent != null) {
                            oldParent.removeView(itemView);
                        }
                        ((ViewGroup) this.menuView).addView(itemView, i);
                    }
                    i++;
                }
                index++;
            }
        }
        // Remove the leftover child views that no longer belong to a visible item.
        while (true) {
            // Example: 5 visible items with 2 excluded fill slots 0 to 2, so i is 3; with 4
            // children, child 3 is removed. Because the default removal returns true, i stays put
            // while later children shift down; a false return skips that child.
            if (i < viewGroup.getChildCount()) {
                if (!removeItemView(viewGroup, i)) {
                    i++;
                }
            } else {
                return;
            }
        }
    }

    /**
     * By default every leftover child is removed; a subclass can return false to keep one.
     */
    public boolean removeItemView(ViewGroup parent, int childIndex) {
        parent.removeViewAt(childIndex);
        return true;
    }

    @Override
    public void setCallback(final dismiss.cancelAll callback) {
        this.callback = callback;
    }

    /**
     * By default every visible item is included; subclasses override this to filter.
     */
    public boolean shouldIncludeItem(setRecycleOnMeasureEnabled item) {
        return true;
    }

    public abstract void bindItemView(setRecycleOnMeasureEnabled item, setBackgroundResource.notify itemView);

    /**
     * A child that is already an item view is reused; any other child is ignored and a new item
     * view is inflated. In both cases bindItemView fills the view with the item.
     */
    public View getItemView(setRecycleOnMeasureEnabled item, View view, ViewGroup viewParent) {
        setBackgroundResource.notify itemView;
        if (view instanceof setBackgroundResource.notify) {
            itemView = (setBackgroundResource.notify) view;
        } else {
            itemView = (setBackgroundResource.notify) this.inflater.inflate(this.itemLayoutRes, viewParent, false);
        }
        bindItemView(item, itemView);
        return (View) itemView;
    }

    @Override
    public void onCloseMenu(final setPositiveButton closedMenu, final boolean allMenusAreClosing) {
        dismiss.cancelAll currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.INotificationSideChannel(closedMenu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onSubMenuSelected(final findViewById subMenu) {
        dismiss.cancelAll currentCallback = this.callback;
        if (currentCallback != null) {
            // A null submenu is reported as the root menu.
            return currentCallback.cancelAll(subMenu == null ? this.menu : subMenu);
        }
        return false;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(final setPositiveButton targetMenu, final setRecycleOnMeasureEnabled item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(final setPositiveButton targetMenu, final setRecycleOnMeasureEnabled item) {
        return false;
    }

    @Override
    public int getId() {
        return this.id;
    }
}
