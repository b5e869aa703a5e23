/*
 * Caches wrappers for menu items and submenus, keyed by the original object. wrapMenuItem and
 * wrapSubMenu return the same wrapper on every call for a given MenuItemKey or SubMenuKey and pass
 * any other object back untouched. Both ItemMaps are created on first use, and clearWrappers and
 * the remove methods drop entries so that later calls build fresh wrappers, each given the current
 * context.
 */
package o;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    public Context context;
    private ItemMap<MenuItemKey, MenuItem> menuItems;
    private ItemMap<SubMenuKey, SubMenu> subMenus;

    public MenuWrapper() {
    }

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof MenuItemKey) {
            MenuItemKey menuItemKey = (MenuItemKey) menuItem;
            // The map is created lazily, which is why the clear and remove methods check for null
            // first.
            if (this.menuItems == null) {
                this.menuItems = new ItemMap<>();
            }
            // On a miss, a MenuItemWrapper is built and stored, so every later call with the same
            // item returns that identical instance.
            MenuItem cached = this.menuItems.get(menuItem);
            if (cached == null) {
                MenuItem wrapper = new MenuItemWrapper(this.context, menuItemKey);
                this.menuItems.put(menuItemKey, wrapper);
                return wrapper;
            }
            return cached;
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SubMenuKey) {
            SubMenuKey subMenuKey = (SubMenuKey) subMenu;
            if (this.subMenus == null) {
                this.subMenus = new ItemMap<>();
            }
            SubMenu cached = this.subMenus.get(subMenuKey);
            if (cached == null) {
                SubMenu wrapper = new SubMenuWrapper(this.context, subMenuKey);
                this.subMenus.put(subMenuKey, wrapper);
                return wrapper;
            }
            return cached;
        }
        return subMenu;
    }

    protected final void clearWrappers() {
        ItemMap<MenuItemKey, MenuItem> items = this.menuItems;
        if (items != null) {
            items.clear();
        }
        ItemMap<SubMenuKey, SubMenu> menus = this.subMenus;
        if (menus != null) {
            menus.clear();
        }
    }

    protected final void removeByGroupId(int groupId) {
        if (this.menuItems == null) {
            return;
        }
        // Removes every entry whose group matches, not just the first one found.
        int index = 0;
        while (index < this.menuItems.size()) {
            // keys sit at even positions of the backing array
            if (((MenuItemKey) this.menuItems.array[index << 1]).getGroupId() == groupId) {
                this.menuItems.removeAt(index);
                // removeAt shifts later entries down by one, so index is stepped back to examine
                // the same position again. For example, removing entry 2 moves entry 3 into
                // position 2, which the next pass checks.
                index--;
            }
            index++;
        }
    }

    protected final void removeById(int id) {
        if (this.menuItems == null) {
            return;
        }
        // Unlike removeByGroupId, this stops at the first match, so at most one entry with that id
        // is removed.
        for (int index = 0; index < this.menuItems.size(); index++) {
            if (((MenuItemKey) this.menuItems.array[index << 1]).getItemId() == id) {
                this.menuItems.removeAt(index);
                return;
            }
        }
    }
}
