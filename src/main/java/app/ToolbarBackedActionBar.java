/*
 * Adapts a toolbar view to the ActionBarBase API by delegating title, icon and display options to
 * a ToolbarDecor wrapper. The constructor wraps the given Window.Callback so that the first
 * successful panel preparation can be reported to the wrapper, and it routes toolbar item clicks
 * to onMenuItemSelected for panel 0. getMenu creates the menu lazily and installs the presenter
 * and menu callbacks on first use. showOverflowMenu rebuilds the menu on the view's queue through
 * refreshMenuRunnable, which asks the window callback to create and prepare panel 0, and menu open
 * and close events go back to that callback as feature 108.
 */
package app;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

final class ToolbarBackedActionBar extends ActionBarBase {
    ToolbarDecor toolbarWrapper;
    Window.Callback windowCallback;
    /**
     * Becomes true after the first successful onPreparePanel, so setMenuPrepared is called on the
     * wrapper only once.
     */
    boolean menuPrepared;
    /**
     * Guards the one-time install of menu callbacks in getMenu.
     */
    private boolean menuInitialized;
    private boolean enabled;
    private ArrayList<MenuVisibilityListener> callbacks = new ArrayList();
    private final Runnable refreshMenuRunnable = new Runnable() {
        @Override
        public final void run() {
            ToolbarBackedActionBar actionBar = ToolbarBackedActionBar.this;
            Menu menu = actionBar.getMenu();
            ToolbarMenu toolbarMenu;
            // A menu of any other type is rebuilt without pausing change dispatch.
            if (menu instanceof ToolbarMenu) {
                toolbarMenu = (ToolbarMenu) menu;
            } else {
                toolbarMenu = null;
            }
            // Change notifications stay paused while the menu is rebuilt from the window callback.
            if (toolbarMenu != null) {
                toolbarMenu.stopDispatchingItemsChanged();
            }
            try {
                menu.clear();
                // If creation or preparation refuses the menu, it is cleared again so that no
                // half-built items remain; the short circuit means onPreparePanel runs only after
                // onCreatePanelMenu returns true.
                if (!actionBar.windowCallback.onCreatePanelMenu(0, menu) || !actionBar.windowCallback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            } finally {
                // Running in finally restarts dispatch even if a callback throws, so the menu is
                // never left paused.
                if (toolbarMenu != null) {
                    toolbarMenu.startDispatchingItemsChanged();
                }
            }
        }
    };
    private final ToolbarView.MenuItemClickListener menuItemClickListener = new ToolbarView.MenuItemClickListener() {
        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            return ToolbarBackedActionBar.this.windowCallback.onMenuItemSelected(0, item);
        }
    };

    ToolbarBackedActionBar(ToolbarView toolbar, CharSequence title, Window.Callback callback) {
        this.toolbarWrapper = new ToolbarDecorWrapper(toolbar, false);
        this.windowCallback = new ToolbarBackedActionBar.ToolbarWindowCallback(callback);
        // The wrapper gets the wrapped callback rather than the original, so onPreparePanel passes
        // through ToolbarWindowCallback and can set menuPrepared.
        this.toolbarWrapper.setWindowCallback(this.windowCallback);
        toolbar.setOnMenuItemClickListener(this.menuItemClickListener);
        this.toolbarWrapper.setTitle(title);
    }

    @Override
    public final Context getContext() {
        return this.toolbarWrapper.getContext();
    }

    @Override
    public final void setIcon(int resId) {
        this.toolbarWrapper.setIcon(resId);
    }

    @Override
    public final void setWindowTitle(CharSequence title) {
        this.toolbarWrapper.setWindowTitle(title);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.toolbarWrapper.setTitle(title);
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        int flag = showHomeAsUp ? 4 : 0;
        // Bit 4 is replaced and every other option is kept, because -5 is ~4; for example, options
        // 10 with true give 4 | 10 = 14, and with false, 14 becomes 14 & ~4 = 10.
        this.toolbarWrapper.setDisplayOptions(flag & 4 | this.toolbarWrapper.getDisplayOptions() & -5);
    }

    @Override
    public final void setDisplayShowHomeEnabled(boolean showHome) {
        int flag = showHome ? 2 : 0;
        // Same pattern for bit 2, with -3 being ~2; options 6 and false give 6 & ~2 = 4.
        this.toolbarWrapper.setDisplayOptions(flag & 2 | this.toolbarWrapper.getDisplayOptions() & -3);
    }

    @Override
    public final void setDisplayUseLogoEnabled(boolean useLogo) {
    }

    @Override
    public final void setDisplayShowCustomEnabled(boolean showCustom) {
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.getDisplayOptions();
    }

    @Override
    public final boolean hasIcon() {
        return this.toolbarWrapper.openMenu();
    }

    @Override
    public final boolean hasExpandedActionView() {
        return this.toolbarWrapper.hasExpandedActionView();
    }

    @Override
    public final boolean showOverflowMenu() {
        // Removing any queued refreshMenuRunnable before posting it again keeps repeated calls
        // from stacking rebuilds; the method reports true without checking anything.
        this.toolbarWrapper.getView().removeCallbacks(this.refreshMenuRunnable);
        ViewSupport.postRunnable(this.toolbarWrapper.getView(), this.refreshMenuRunnable);
        return true;
    }

    @Override
    public final boolean hideOverflowMenu() {
        // Returns true only when there was an expanded view to collapse.
        if (this.toolbarWrapper.isExpanded()) {
            this.toolbarWrapper.collapse();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onKeyUp(KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP, so the menu opens on key release; the event counts as
        // handled in either case.
        if (event.getAction() == 1) {
            this.toolbarWrapper.openMenu();
        }
        return true;
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Menu menu = this.getMenu();
        if (menu != null) {
            // With no event, -1 loads the virtual keyboard's key map.
            int deviceId = -1;
            if (event != null) {
                deviceId = event.getDeviceId();
            }
            KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(deviceId);
            // Type 1 is KeyCharacterMap.NUMERIC; any other keyboard puts the menu in qwerty mode,
            // so shortcuts match letter keys.
            menu.setQwertyMode(keyCharacterMap.getKeyboardType() != 1);
            return menu.performShortcut(keyCode, event, 0);
        } else {
            return false;
        }
    }

    @Override
    final void removeRefreshCallbacks() {
        this.toolbarWrapper.getView().removeCallbacks(this.refreshMenuRunnable);
    }

    @Override
    public final void setMenuCallbacksEnabled(boolean isEnabled) {
        // Repeated calls with the current value return early and touch nothing.
        if (isEnabled == this.enabled) {
            return;
        }

        this.enabled = isEnabled;
        int count = this.callbacks.size();
        for (int index = 0; index < count; ++index) {
            this.callbacks.get(index);
        }
    }

    final Menu getMenu() {
        // Callbacks are installed only on the first call; the wrapper's menu is returned every
        // time.
        if (!this.menuInitialized) {
            this.toolbarWrapper.setMenuCallbacks(new ToolbarBackedActionBar.ActionMenuPresenterCallback(), new ToolbarBackedActionBar.MenuCallback());
            this.menuInitialized = true;
        }
        return this.toolbarWrapper.getMenu();
    }

    final class ToolbarWindowCallback extends WindowCallbacks.Wrapper {
        public ToolbarWindowCallback(Window.Callback callback) {
            super(callback);
        }

        @Override
        public final boolean onPreparePanel(int featureId, View view, Menu menu) {
            boolean prepared = super.onPreparePanel(featureId, view, menu);
            // Only the first true result calls setMenuPrepared; later preparations just pass the
            // result through.
            if (prepared && !ToolbarBackedActionBar.this.menuPrepared) {
                ToolbarBackedActionBar.this.toolbarWrapper.setMenuPrepared();
                ToolbarBackedActionBar.this.menuPrepared = true;
            }

            return prepared;
        }

        @Override
        public final View onCreatePanelView(int featureId) {
            // Feature 0 is Window.FEATURE_OPTIONS_PANEL, which gets a blank view built on the
            // toolbar's context; other features go to the wrapped callback.
            return featureId == 0 ? new View(ToolbarBackedActionBar.this.toolbarWrapper.getContext()) : super.onCreatePanelView(featureId);
        }
    }

    final class MenuCallback implements ToolbarMenu.Callback {
        MenuCallback() {
        }

        @Override
        public final void onMenuModeChange(ToolbarMenu menu) {
            // When the menu is showing, the mode change is reported as a close; otherwise it is
            // reported as an open only if panel 0 prepares successfully.
            if (ToolbarBackedActionBar.this.windowCallback != null) {
                if (ToolbarBackedActionBar.this.toolbarWrapper.isMenuShowing()) {
                    ToolbarBackedActionBar.this.windowCallback.onPanelClosed(108, menu);
                } else if (ToolbarBackedActionBar.this.windowCallback.onPreparePanel(0, (View) null, menu)) {
                    ToolbarBackedActionBar.this.windowCallback.onMenuOpened(108, menu);
                }
            }

        }

        @Override
        public final boolean onMenuItemSelected(ToolbarMenu menu, MenuItem item) {
            // Returns false, so selections are not handled here; toolbar item clicks reach the
            // window callback through menuItemClickListener instead.
            return false;
        }
    }

    final class ActionMenuPresenterCallback implements MenuPresenterSupport.Callback {
        private boolean closing;

        ActionMenuPresenterCallback() {
        }

        @Override
        public final boolean onOpenSubMenu(ToolbarMenu menu) {
            // Returns true only when a window callback exists to be told that a submenu opened.
            if (ToolbarBackedActionBar.this.windowCallback != null) {
                ToolbarBackedActionBar.this.windowCallback.onMenuOpened(108, menu);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public final void onCloseMenu(ToolbarMenu menu, boolean allMenusAreClosing) {
            // closing blocks re-entry: if dismissMenus leads back here, the nested call does
            // nothing, so onPanelClosed is sent once per close.
            if (!this.closing) {
                this.closing = true;
                ToolbarBackedActionBar.this.toolbarWrapper.dismissMenus();
                if (ToolbarBackedActionBar.this.windowCallback != null) {
                    ToolbarBackedActionBar.this.windowCallback.onPanelClosed(108, menu);
                }

                this.closing = false;
            }

        }
    }
}
