/*
 * Gives a shortcut handle and attaches to an activity, returning a binder.
 */
package o;

import android.app.Activity;

public interface ShortcutBinder {
    ShortcutHandle getShortcut();

    ShortcutBinder attach(Activity activity);
}
