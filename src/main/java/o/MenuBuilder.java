/*
 * Menu whose addSubMenu creates a normal entry and wraps it in a NestedSubMenu tied to this menu.
 * It links the entry to its submenu and gives the submenu a header taken from the entry's title.
 */
package o;

import android.content.Context;
import android.view.SubMenu;

public final class MenuBuilder extends MenuBase {
    public MenuBuilder(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int i, int i2, int i3, CharSequence charSequence) {
        MenuEntry menuItemImpl = (MenuEntry) super.addInternal(i, i2, i3, charSequence);
        SubMenuBase subMenu = new NestedSubMenu(getContext(), this, menuItemImpl);
        // The entry keeps a reference to its submenu, so the entry and the submenu each point to
        // the other.
        menuItemImpl.subMenu = subMenu;
        // The header copies the title only once, so later changes to the entry's title do not
        // reach it.
        subMenu.setHeaderTitle(menuItemImpl.getTitle());
        return subMenu;
    }
}
