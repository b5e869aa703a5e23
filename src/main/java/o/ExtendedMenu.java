/*
 * Marks a menu type that adds nothing beyond the Android Menu interface.
 */
package o;

import android.view.Menu;

public interface ExtendedMenu extends Menu {
}
