/*
 * Package-private holder of icon settings, each field starting from a fixed default.
 */
package o;

public final class IconConfig {
    int iconId;
    int iconTint = -1;
    int iconSize = -1;
    int iconGravity = -1;
    int iconDrawable = 2130837534;
    int iconPadding = 0;
    int iconText = 2131231262;
    int iconFlags = 0;
    int iconLimit = 17;

    IconConfig() {
    }
}
